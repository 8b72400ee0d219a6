package com.norronor.portal.binding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norronor.portal.BR;
import com.norronor.portal.R;
import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.base.TitledItemPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemTestBindingTest {

    @Test
    public void rowShowsItsPresentersTitleAndFollowsIt() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.item_test, null, false);
        // What DataBinderMapperImpl builds for the tag "layout/item_test_0"
        ItemTestBinding binding = new ItemYieldManagementBindingImpl(null, root);
        TitledItemPresenter item = new TitledItemPresenter(new BaseActivityPresenter(context) {
        }, "aaaa");

        binding.setVariable(BR.data, item);
        binding.executePendingBindings();
        assertEquals("aaaa", binding.titleText.getText().toString());

        item.getTitle().setValue("bbb");
        binding.executePendingBindings();
        assertEquals("bbb", binding.titleText.getText().toString());
    }
}
