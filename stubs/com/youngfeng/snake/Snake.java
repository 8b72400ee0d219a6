// Stand-in for Snake (com.youngfeng.android:snake; not served), which lets the user drag an
// activity marked @EnableDragToClose away to close it. The gesture is not reproduced here: init
// is accepted and activities close as usual (back, finish).
package com.youngfeng.snake;

import android.app.Application;

public class Snake {

    public static void init(Application application) {
    }
}
