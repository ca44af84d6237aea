/*
 * Shows the warning layout and passes clicks on its single button to a WarningClickListener that
 * holds this activity.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.asaelectronics.jhdapp.tablet.R;

public class WarningActivity extends Activity {

    private  Button warningButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warning);
        warningButton = (Button) findViewById(R.id.warning_button);
        warningButton.setOnClickListener(new WarningClickListener(this));
    }
}
