/*
 * Inflates its layout in onCreate and wires the layout's next button to start MainActivity1,
 * holding no state beyond that button.
 */
package com.torneria.thegartenofbanban.gartenofbambam.chapter3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Step after the difficulty screen. Its one button leads on to the menu MainActivity1.
 */
public class activity31 extends AppCompatActivity {

    ImageButton nextButton;


    public void OpenMenu(){

        // The intent carries no extras, and this screen is never finished, so it stays under the
        // menu on the back stack.
        startActivity(new Intent(this,MainActivity1.class));

    }


    protected void onCreate(Bundle savedInstanceState)  {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_3);

        nextButton = findViewById(R.id.next);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OpenMenu();

            }
        });

    }

}
