// Stands for the data-binding adapter of XDroidMvp's (forked) kit package that the breakfast-coupon
// layout binds its buttons' state with: the state string becomes the view's tag, where the click
// listener reads it back.
package cn.droidlover.xdroidmvp.kit;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class BindingKit {

    @BindingAdapter("state")
    public static void setState(TextView view, String state) {
        view.setTag(state);
    }
}
