package com.norronor.portal.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.h.d_2;
import cn.droidlover.xdroidmvp.i.e_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.norronor.portal.R;
import com.norronor.portal.bean.Jurisdiction;
import com.norronor.portal.ui.activity.BreakfastCouponActivity;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.WeChatEWMActivity;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.utils.MyUtils;

import java.util.List;

public class ModuleAdapter extends d_2<Jurisdiction.MenuBean.ChildModuleListBean, ModuleAdapter.ModuleViewHolder> {
    private int defaultCode = 1111;

    public ModuleAdapter(Context context, List<Jurisdiction.MenuBean.ChildModuleListBean> data) {
        super(context);
        l0(data);
    }

    @Override
    public ModuleViewHolder v0(View view, int viewType) {
        return new ModuleViewHolder(view);
    }

    @Override
    public int u0() {
        return R.layout.working_frag_recyclerview_item2;
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, final int position) {
        if (holder == null) return;
        if (d.get(position).getModuleLogo() == null) {
            holder.iconView.setImageResource(R.mipmap.ic_launcher);
        } else {
            String imgUrl;
            if (d.get(position) != null && d.get(position).getPrefixUrl() != null) {
                imgUrl = d.get(position).getPrefixUrl() + d.get(position).getModuleLogo();
            } else if (d.get(position).getModuleLogo() != null && d.get(position).getModuleLogo().contains("http")) {
                imgUrl = d.get(position).getModuleLogo();
            } else {
                imgUrl = "http://10.0.31.25:8077/StaticFile/store/" + d.get(position).getModuleLogo();
            }
            // the icon request carries the login session as cookies
            GlideUrl glideUrl = new GlideUrl(imgUrl, new LazyHeaders.Builder()
                    .addHeader("Cookie", "SESSION_ID=" + LoginActivity.sessionID)
                    .addHeader("Cookie", "NORRONOR_SID=" + LoginActivity.sessionID)
                    .build());
            RequestBuilder drawableTypeRequest = (RequestBuilder) Glide.with(c)
                    .load(glideUrl)
                    .y(R.mipmap.icon_head);
            drawableTypeRequest.into(holder.iconView);
        }
        holder.nameView.setText(d.get(position).getModuleName());

        holder.itemView.setOnClickListener(v -> {
            String eventID = "工作台-" + d.get(position).getModuleName();
            MyUtils.ymClickCount(c, eventID);
            if ("MENU_02_02_09".equals(d.get(position).getModuledCode())) {
                if (c != null) {
                    BreakfastCouponActivity.launch((Activity) c, e_2.b(c).i(c.getResources().getString(R.string.poiID), ""));
                    return;
                }
            }
            if ("MENU_02_02_10".equals(d.get(position).getModuledCode())) {
                if (c != null) {
                    WeChatEWMActivity.launch((Activity) c, e_2.b(c).i(c.getResources().getString(R.string.poiID), ""));
                    return;
                }
            }
            if (!"MENU_02_02_06".equals(d.get(position).getModuledCode())
                    && !"MENU_02_02_02".equals(d.get(position).getModuledCode())
                    && !"MENU_02_02_03".equals(d.get(position).getModuledCode())
                    && !"MENU_02_02_08".equals(d.get(position).getModuledCode())
                    && !"MENU_02_02_07".equals(d.get(position).getModuledCode())
                    && !"MENU_02_04_01".equals(d.get(position).getModuledCode())
                    && !"MENU_02_04_02".equals(d.get(position).getModuledCode())
                    && !"MENU_02_04_03".equals(d.get(position).getModuledCode())
                    && !"周边情报".equals(d.get(position).getModuleName())
                    && d.get(position).getAppHeader() != 1
                ) {
                WebActivity.launch((Activity) c, MyUtils.getUrl(d.get(position).getModuleUrl()), "");
            } else if ("周边情报".equals(d.get(position).getModuleName())) {
                WebActivity.launch((Activity) c, MyUtils.getUrl(d.get(position).getModuleUrl()
                        + "?hotelId=" + e_2.b(c)
                        .i(c.getResources().getString(R.string.poiID), "")),
                        d.get(position).getModuleName());
            } else if (!"MENU_02_05_01".equals(d.get(position).getModuledCode())
                    && !"MENU_02_05_02".equals(d.get(position).getModuledCode())
                    && !"MENU_02_05_03".equals(d.get(position).getModuledCode())
                    && !"MENU_02_05_04".equals(d.get(position).getModuledCode())
                    && !"MENU_02_05_05".equals(d.get(position).getModuledCode())
                    && !"MENU_02_05_06".equals(d.get(position).getModuledCode())) {
                WebActivity.launch((Activity) c, MyUtils.getUrl(d.get(position).getModuleUrl()), d.get(position).getModuleName());
            } else {
                WebActivity.launch((Activity) c, MyUtils.getUrl(d.get(position).getModuleUrl()), d.get(position).getModuleName(), "true", d.get(position).getModuledCode());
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
            nameView = itemView.findViewById(R.id.moduleTv);
        }
    }
}
