package com.elralor.HCRsibada.vivo;

import android.app.Application;

/**
 * The application. result is 1 while a product waits to be handed to the game, which msg1040
 * does.
 */
public class MyApplication extends Application {
    public static int result = 0;
}
