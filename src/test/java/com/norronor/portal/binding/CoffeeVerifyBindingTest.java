package com.norronor.portal.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norronor.portal.BR;
import com.norronor.portal.R;
import com.norronor.portal.bean.CoffeeVerifyDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoffeeVerifyBindingTest {

    @Test
    public void boundCouponShowsItsNameAndFollowsItsLoadingState() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.activity_coffee_verify, null, false);
        // What DataBinderMapperImpl builds for the tag "layout/activity_coffee_verify_0"
        CoffeeVerifyBinding binding = new CoffeeVerifyBinding2(null, root);

        CoffeeVerifyDetail detail = new CoffeeVerifyDetail();
        detail.setName("拿铁咖啡券");
        detail.setStatus(2);
        binding.setVariable(BR.data, detail);
        binding.executePendingBindings();

        assertNotNull(findText(root, "拿铁咖啡券"));
        assertEquals(View.VISIBLE, binding.verifyLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.verifyButton.getVisibility());
        assertEquals(View.GONE, binding.loadingImage.getVisibility());

        detail.setIsLoading(true);
        binding.executePendingBindings();

        assertEquals(View.VISIBLE, binding.loadingImage.getVisibility());
        assertEquals(View.GONE, binding.verifyButton.getVisibility());
        assertFalse(binding.verifyLayout.isClickable());
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
