/*
 * Grid of module shortcuts: each cell shows an icon loaded through Glide and the module name, and
 * a tap records a click event and opens a screen chosen from the module code and name. The icon
 * URL is built from the item's prefix, an absolute logo value or UrlConstent.IMAGE_IP, then passed
 * through Api.pageUrl. Tapping relies on context being an Activity, since every launch casts it.
 */
package com.norronor.portal.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.norronor.portal.R;
import com.norronor.portal.bean.Jurisdiction;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.activity.BreakfastCouponActivity;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.WeChatEWMActivity;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.utils.MyUtils;

import java.util.List;

public class ModuleAdapter extends SimpleRecAdapter<Jurisdiction.MenuBean.ChildModuleListBean, ModuleAdapter.ModuleViewHolder> {
    private int defaultCode = 1111;

    /**
     * The list is stored through setData, so the cells show exactly the items passed in here.
     */
    public ModuleAdapter(Context context, List<Jurisdiction.MenuBean.ChildModuleListBean> data) {
        super(context);
        setData(data);
    }

    @Override
    public ModuleViewHolder newViewHolder(View view, int viewType) {
        return new ModuleViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.working_frag_recyclerview_item2;
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, final int position) {
        if (holder == null) return;
        // A module without a logo gets the launcher icon and no network request.
        if (data.get(position).getModuleLogo() == null) {
            holder.iconView.setImageResource(R.mipmap.ic_launcher);
        } else {
            String imgUrl;
            // Picks the URL in order: prefix plus logo when a prefix exists, the logo alone when
            // it contains "http", otherwise IMAGE_IP plus logo; for example prefix "img/" and logo
            // "a.png" give "img/a.png".
            if (data.get(position) != null && data.get(position).getPrefixUrl() != null) {
                imgUrl = data.get(position).getPrefixUrl() + data.get(position).getModuleLogo();
            } else if (data.get(position).getModuleLogo() != null && data.get(position).getModuleLogo().contains("http")) {
                imgUrl = data.get(position).getModuleLogo();
            } else {
                imgUrl = UrlConstent.IMAGE_IP + data.get(position).getModuleLogo();
            }
            // the icon request goes to the backend setting's host; it carries the login session as
            // cookies only to the group's own hosts, over HTTPS
            LazyHeaders.Builder headers = new LazyHeaders.Builder();
            if (Api.isOwnHttpsUrl(imgUrl)) {
                headers.addHeader("Cookie", "SESSION_ID=" + LoginActivity.sessionID)
                        .addHeader("Cookie", "NORRONOR_SID=" + LoginActivity.sessionID);
            }
            GlideUrl glideUrl = new GlideUrl(Api.pageUrl(imgUrl), headers.build());
            // Glide shows icon_head until the image arrives.
            RequestBuilder drawableTypeRequest = Glide.with(context)
                    .load(glideUrl)
                    .placeholder(R.mipmap.icon_head);
            drawableTypeRequest.into(holder.iconView);
        }
        holder.nameView.setText(data.get(position).getModuleName());

        // The listener captures position from this bind, so it reads the item at that index when
        // tapped.
        holder.itemView.setOnClickListener(v -> {
            // The event id is the fixed prefix joined to the module name, so each module is
            // counted separately.
            String eventID = "工作台-" + data.get(position).getModuleName();
            MyUtils.ymClickCount(context, eventID);
            // These two codes open their own screens with the poiID stored in SharedPref, or an
            // empty string when none is stored; with a null context they fall through to the
            // checks below.
            if ("MENU_02_02_09".equals(data.get(position).getModuledCode())) {
                if (context != null) {
                    BreakfastCouponActivity.launch((Activity) context, SharedPref.getInstance(context).getString(context.getResources().getString(R.string.poiID), ""));
                    return;
                }
            }
            if ("MENU_02_02_10".equals(data.get(position).getModuledCode())) {
                if (context != null) {
                    WeChatEWMActivity.launch((Activity) context, SharedPref.getInstance(context).getString(context.getResources().getString(R.string.poiID), ""));
                    return;
                }
            }
            // Modules outside the listed codes, not named by the literal below and with appHeader
            // other than 1 open as a page with an empty title; for example code MENU_02_01_01 with
            // appHeader 0 lands here, while the same code with appHeader 1 skips to the titled
            // branch further down.
            if (!"MENU_02_02_06".equals(data.get(position).getModuledCode())
                    && !"MENU_02_02_02".equals(data.get(position).getModuledCode())
                    && !"MENU_02_02_03".equals(data.get(position).getModuledCode())
                    && !"MENU_02_02_08".equals(data.get(position).getModuledCode())
                    && !"MENU_02_02_07".equals(data.get(position).getModuledCode())
                    && !"MENU_02_04_01".equals(data.get(position).getModuledCode())
                    && !"MENU_02_04_02".equals(data.get(position).getModuledCode())
                    && !"MENU_02_04_03".equals(data.get(position).getModuledCode())
                    && !"周边情报".equals(data.get(position).getModuleName())
                    && data.get(position).getAppHeader() != 1
                ) {
                WebActivity.launch((Activity) context, MyUtils.getUrl(data.get(position).getModuleUrl()), "");
            } else if ("周边情报".equals(data.get(position).getModuleName())) {
                // The module with this literal name gets the stored poiID appended as a hotelId
                // query parameter before the URL goes through MyUtils.getUrl, and keeps its name
                // as title.
                WebActivity.launch((Activity) context, MyUtils.getUrl(data.get(position).getModuleUrl()
                        + "?hotelId=" + SharedPref.getInstance(context)
                        .getString(context.getResources().getString(R.string.poiID), "")),
                        data.get(position).getModuleName());
            } else if (!"MENU_02_05_01".equals(data.get(position).getModuledCode())
                    && !"MENU_02_05_02".equals(data.get(position).getModuledCode())
                    && !"MENU_02_05_03".equals(data.get(position).getModuledCode())
                    && !"MENU_02_05_04".equals(data.get(position).getModuledCode())
                    && !"MENU_02_05_05".equals(data.get(position).getModuledCode())
                    && !"MENU_02_05_06".equals(data.get(position).getModuledCode())) {
                // Remaining modules outside the MENU_02_05 set open with their name as title.
                WebActivity.launch((Activity) context, MyUtils.getUrl(data.get(position).getModuleUrl()), data.get(position).getModuleName());
            } else {
                // The MENU_02_05 codes also pass "true" and their own code to WebActivity.
                WebActivity.launch((Activity) context, MyUtils.getUrl(data.get(position).getModuleUrl()), data.get(position).getModuleName(), "true", data.get(position).getModuledCode());
            }
        });
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;

        public ModuleViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.moduleIcon);
            nameView = itemView.findViewById(R.id.moduleTv);
        }
    }
}
