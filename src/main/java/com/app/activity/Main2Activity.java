/*
 * Displays the activity_main2 layout and nothing else.
 */
package com.app.activity;

import android.app.Activity;
import android.os.Bundle;

import com.chijiusong.o2otakeout.R;

public class Main2Activity extends Activity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_main2);
   }
}
