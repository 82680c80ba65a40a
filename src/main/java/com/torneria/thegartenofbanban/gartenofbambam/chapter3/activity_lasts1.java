package com.torneria.thegartenofbanban.gartenofbambam.chapter3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown when a call is cut: says that the call has ended.
 */
public class activity_lasts1 extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState)  {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lasts1);

    }

}
