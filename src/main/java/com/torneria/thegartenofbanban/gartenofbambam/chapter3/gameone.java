package com.torneria.thegartenofbanban.gartenofbambam.chapter3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Game about screen: tells what the app is about.
 */
public class gameone extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState)  {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameone);

    }

}
