/*
 * Binds a list of MessageDetail rows into a RecyclerView, and one category code fixed at
 * construction decides the row layout and the tap behavior. getItemViewType separates hint rows
 * from message rows. onCreateViewHolder then inflates the hint layout, the audit layout (price
 * audit, deduct audit, market remind and any unmatched code) or the card layout (announcement,
 * area brief, internal control). onBindViewHolder casts the holder along the same category split,
 * so the two methods must stay in step. Tapping a message row opens its link in WebActivity with
 * share info, and card images load through Glide with session cookies for the app's own HTTPS
 * hosts.
 */
package com.norronor.portal.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.net.NetError;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.norronor.portal.R;
import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.H5SshareContent;
import com.norronor.portal.bean.MessageDetail;
import com.norronor.portal.bean.MessageUpdate;
import com.norronor.portal.bean.param.MessageUpdateStateParam;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.Strings;

import java.util.List;

/**
 * 消息部分adapter
 */
public class MessageAdapter extends cn.droidlover.xrecyclerview.RecyclerAdapter<MessageDetail, RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType: TYPE_HINT for a MessageDetail whose isHint()
     * is true, TYPE_ITEM for every other row.
     */
    private static final int TYPE_HINT = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Never reassigned, so every message row of one adapter instance shares the same layout and
     * click handling.
     */
    private final String categoryCode;

    /**
     * Category codes compared here with categoryCode and in PushingMessageAdapter with module
     * codes; the comparison is exact, so a value must match the server's code character for
     * character.
     */
    public static final String ANNOUNCEMENT = "announcement";
    public static final String AREA_BRIEF = "areaBrief";
    public static final String PRICE_AUDIT = "priceAudit";
    public static final String DEDUCT_AUDIT = "deductAudit";
    public static final String MARKET_REMIND = "marketRemind";
    public static final String INTERNAL_CONTROL = "interalControl";

    /**
     * Holds the top hint row; nothing is bound to it, so its layout shows exactly as inflated.
     */
    public class HintViewHolder extends RecyclerView.ViewHolder {

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Card row for the announcement, area brief and internal control categories, with title,
     * author, optional image, time and a trailing spacer.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView authorView;
        private ImageView imageView;
        private TextView timeView;
        private View spaceView;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            authorView = itemView.findViewById(R.id.tv_author);
            imageView = itemView.findViewById(R.id.iv_message_image);
            timeView = itemView.findViewById(R.id.tv_create_time);
            spaceView = itemView.findViewById(R.id.space);
        }
    }

    /**
     * Row for price audit, deduct audit, market remind and any unmatched category; the title paint
     * is set to fake bold once here, so binding need not repeat it.
     */
    public class AuditViewHolder extends RecyclerView.ViewHolder {
        private Space spaceView;
        private TextView titleView;
        private TextView infoView;
        private TextView timeView;
        private LinearLayout detailLayout;

        AuditViewHolder(View itemView) {
            super(itemView);
            infoView = itemView.findViewById(R.id.tv_info);
            titleView = itemView.findViewById(R.id.tv_title);
            titleView.getPaint().setFakeBoldText(true);
            timeView = itemView.findViewById(R.id.tv_create_time);
            spaceView = itemView.findViewById(R.id.space);
            detailLayout = itemView.findViewById(R.id.lly_detail);
        }
    }

    /**
     * quickCode becomes categoryCode; a code matching none of the constants gets AuditViewHolder
     * rows that onBindViewHolder fills with nothing but a click listener.
     */
    public MessageAdapter(Context context, String quickCode) {
        super(context);
        this.categoryCode = quickCode;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Hint rows get their own layout whatever the category is.
        if (viewType == TYPE_HINT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_info_top_hint, parent, false);
            return new HintViewHolder(view);
        } else {
            // The final fallback also uses the audit layout, so every message holder is an
            // AuditViewHolder or a MessageViewHolder, and the casts in onBindViewHolder follow the
            // same checks.
            if (isPriceAudit() || isDeductAudit() || isMarketRemind()) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_audit, parent, false);
                return new AuditViewHolder(view);
            }
            if (isAnnouncement() || isAreaBrief() || isInternalControl()) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_card, parent, false);
                return new MessageViewHolder(view);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_audit, parent, false);
            return new AuditViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_ITEM;
        // Only the isHint flag decides the type, so data of [hint, message, message] gives types
        // 0, 1, 1.
        if (data.get(position).isHint()) {
            type = TYPE_HINT;
        }
        return type;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id belongs to the slot rather than to the
        // message when the list changes.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Hint rows skip all binding and get no click listener.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_ITEM) {
            final MessageDetail messageDetail = data.get(position);
            // This is the same category split as in onCreateViewHolder, which is what keeps these
            // casts valid.
            if (isPriceAudit() || isDeductAudit() || isMarketRemind()) {
                AuditViewHolder auditViewHolder = (AuditViewHolder) holder;
                auditViewHolder.titleView.setText(messageDetail.getTitle());
                if (Strings.isNotEmpty(messageDetail.getContent())) {
                    // Only market remind hides the detail block; because categoryCode is fixed per
                    // adapter, a holder never moves between market remind and another audit
                    // category.
                    if (isMarketRemind()) {
                        auditViewHolder.detailLayout.setVisibility(View.GONE);
                        auditViewHolder.infoView.setText(messageDetail.getContent());
                    } else {
                        auditViewHolder.infoView.setText(messageDetail.getContent());
                    }
                } else { // nor keep a recycled row's text
                    auditViewHolder.infoView.setText("");
                }
                // With five rows, only position 4 shows the spacer.
                if (position == data.size() - 1) { //最后条时，显示分界线
                    auditViewHolder.spaceView.setVisibility(View.VISIBLE);
                } else { // a recycled row may have been the last one
                    auditViewHolder.spaceView.setVisibility(View.GONE);
                }
                auditViewHolder.timeView.setText(cn.droidlover.xdroidmvp.kit.Kits.Date.getMdhm(messageDetail.getCreateTime()));
            } else if (isAnnouncement() || isAreaBrief() || isInternalControl()) {
                MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
                messageViewHolder.titleView.setText(messageDetail.getTitle());
                // The author follows a publisher label through string concatenation, so a null
                // author shows as the text "null".
                messageViewHolder.authorView.setText("发布人：" + messageDetail.getAuthor());
                if (position == data.size() - 1) { //最后条时，显示分界线
                    messageViewHolder.spaceView.setVisibility(View.VISIBLE);
                } else { // a recycled row may have been the last one
                    messageViewHolder.spaceView.setVisibility(View.GONE);
                }
                // An image loads only when a URL is present.
                if (Strings.isNotEmpty(messageDetail.getImageUrl())) {
                    loadImage(messageDetail, messageViewHolder);
                } else { // nor keep a recycled row's image
                    Glide.with(context).clear(messageViewHolder.imageView);
                }
                messageViewHolder.timeView.setText(cn.droidlover.xdroidmvp.kit.Kits.Date.getMdhm(messageDetail.getCreateTime()));
            }
            // A new listener replaces the old one on each bind and captures this row's
            // messageDetail, so a recycled holder never opens a previous row's link.
            holder.itemView.setOnClickListener(v -> {
                if (Strings.isNotEmpty(messageDetail.getLinkUrl())) {
                    // Every category except announcement opens the page with an empty title, and
                    // announcement gets a fixed detail title; a category matching none of these
                    // does nothing on tap, even when a link exists.
                    if (isPriceAudit() || isAreaBrief() || isDeductAudit() || isInternalControl() || isMarketRemind()) {
                        openDetail(messageDetail, "");
                    } else if (isAnnouncement()) {
                        openDetail(messageDetail, "公告详情");
                    }
                } else {
                    // A row without a link only shows a toast and never opens the page.
                    MyUtils.showToast(context, "后台接口未配置链接");
                }
            });
        }
    }

    /**
     * Each check compares the fixed categoryCode exactly with one constant; the constants all
     * differ, so at most one check is true.
     */
    private boolean isPriceAudit() {
        return Strings.isEquals(PRICE_AUDIT, categoryCode);
    }

    private boolean isAnnouncement() {
        return Strings.isEquals(ANNOUNCEMENT, categoryCode);
    }

    private boolean isAreaBrief() {
        return Strings.isEquals(AREA_BRIEF, categoryCode);
    }

    private boolean isDeductAudit() {
        return Strings.isEquals(DEDUCT_AUDIT, categoryCode);
    }

    private boolean isInternalControl() {
        return Strings.isEquals(INTERNAL_CONTROL, categoryCode);
    }

    private boolean isMarketRemind() {
        return Strings.isEquals(MARKET_REMIND, categoryCode);
    }

    private boolean isCategoryNone() {
        return false;
    }

    /**
     * Wraps the URL and its headers in a GlideUrl and hands it to Glide, which loads the image
     * into the card's ImageView in place of whatever that view showed before.
     */
    private void loadImage(MessageDetail messageDetail, MessageViewHolder messageViewHolder) {
        // the login session goes as cookies only to the group's own hosts, over HTTPS
        com.bumptech.glide.load.model.LazyHeaders.Builder headers = new com.bumptech.glide.load.model.LazyHeaders.Builder();
        // Other hosts get empty headers, so the session is not sent to them; both cookie entries
        // carry the same LoginActivity.sessionID value.
        if (Api.isOwnHttpsUrl(messageDetail.getImageUrl())) {
            headers.addHeader("Cookie", "SESSION_ID=" + LoginActivity.sessionID)
                    .addHeader("Cookie", "NORRONOR_SID=" + LoginActivity.sessionID);
        }
        final GlideUrl glideUrl = new GlideUrl(messageDetail.getImageUrl(), headers.build());
        Glide.with(context).load(glideUrl).into(messageViewHolder.imageView);
    }

    /**
     * The share text joins the author label with a full date-time label, and the link is passed
     * both as the page to open and inside the share info; context must be an Activity for the cast
     * to succeed.
     */
    private void openDetail(MessageDetail messageDetail, String title) {
        String info = "发布人：" + messageDetail.getAuthor() + "，发布时间：" + cn.droidlover.xdroidmvp.kit.Kits.Date.getYmdhmChinese(messageDetail.getCreateTime());
        H5SshareContent.ShareContent shareInfo = WebActivity.createShareInfo(messageDetail.getTitle(), info, messageDetail.getLinkUrl());
        WebActivity.launch((Activity) context, messageDetail.getLinkUrl(), title, shareInfo, "false");
    }

    private void markAsRead(Context context, List<String> messageDetailIDList) {
        MessageUpdateStateParam param = new MessageUpdateStateParam();
        param.setMessageDetailIDList(messageDetailIDList);
        param.setOperator(MainActivity.mOneIdUserInfo.getRealName());
        param.setOperatorID(MainActivity.mOneIdUserInfo.getUserAccountID());
        param.setUserAccountID(MainActivity.mOneIdUserInfo.getUserAccountID());
        param.setReadStatus(1);
        Api.getInstance().queryMessageUpdateState(context, param, new BaseHttpObserver<BaseModel<MessageUpdate>>(context, new com.alibaba.fastjson.TypeReference<BaseModel<MessageUpdate>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<MessageUpdate> baseModel) {
                if (baseModel != null && baseModel.getItem() != null && baseModel.getItem().isSuccess()) {
                }
            }

            @Override
            public void onFailure(NetError error) {
            }
        });
    }
}
