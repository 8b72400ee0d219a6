/*
 * Shows a bottom popup for picking an organization, either from a paged, searchable flat list or
 * from an expandable tree, with a load/content/empty/error state view around them. showAtBottom or
 * showPopup inflates the layout, wires the state controller, list, search box and tab buttons,
 * selects the list tab and calls reload. When the host is MainActivity, loading goes through that
 * activity's getTree and getTreeAllChildren. For any other host, requestTree fetches a page and
 * hands it to onPageLoaded, and bindTree takes a tree. The pageNum field is shared by the
 * load-more listener, the search watcher and onPageLoaded, which uses it to choose between
 * appending and replacing. showPopup must run before bindTree, onPageLoaded or the load methods,
 * because they use the views it looks up.
 */
package com.norronor.portal.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xstatecontroller.XStateController;

import com.norronor.portal.R;
import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.OneIdUserInfo;
import com.norronor.portal.bean.OrgTreeModel;
import com.norronor.portal.bean.OrgTreeModelPage;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.XStateControllerUtil;
import com.norronor.portal.adapter.OrgTreeAdapter;
import com.norronor.portal.adapter.OrgTreeViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;

public class OrgTreePopup implements View.OnClickListener {

    private Activity activity;
    private LinearLayout treeContainer;
    private AndroidTreeView treeView;
    private PopupWindow popupWindow;
    private RadioGroup radioGroup;
    private RadioButton childRadio;
    private RadioButton orgRadio;
    private TreeNode treeRoot;
    private View popupView;
    private OneIdUserInfo userInfo;
    private List<OrgTreeModel> orgList;
    private TreeNode.TreeNodeClickListener nodeClickListener;
    private RelativeLayout treeLayout, childLayout;
    private EditText searchEdit;
    /**
     * One-based index of the list page being loaded. onPageLoaded appends when it is above 1 and
     * replaces otherwise, and every change to the search text sets it back to 1.
     */
    private int pageNum = 1;
    private XRecyclerView recyclerView;
    private OrgTreeAdapter adapter;
    /**
     * Rows shown on the list tab. It is null until the first page arrives, and updateVisibility
     * keeps that tab's layout hidden while it is null.
     */
    private List<OrgTreeModel.ChildrenBean> childList;
    /**
     * When true, the cancel label finishes the whole activity instead of only dismissing the
     * popup.
     */
    private boolean cancelOnFinish;
    private View divider;
    private ImageView deleteImage;
    private XStateController stateController;

    public OrgTreePopup(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a paged request for the current pageNum and the given key, then sends it with
     * requestTree. The org ID list that buildParameter fills is then replaced by
     * MainActivity.opIdList.
     */
    public void searchOrgs(String searchKey) {
        OrgTreeModel.ParameterBean parameterBean = buildParameter();
        parameterBean.setPageNum(pageNum);
        parameterBean.setOrgIdList(MainActivity.opIdList);

        parameterBean.setPageSize(UrlConstent.PAGE_SIZE);
        parameterBean.setPaging(true);
        parameterBean.setSearchKey(searchKey);
        requestTree(parameterBean, true);
    }

    /**
     * Collects every non-null organization ID from userInfo. The list is empty when userInfo is
     * null or has no organizations.
     */
    public OrgTreeModel.ParameterBean buildParameter() {
        OrgTreeModel.ParameterBean parameterBean = new OrgTreeModel.ParameterBean();
        List<String> orgIdList = new ArrayList<>();
        if (userInfo != null) {
            if (userInfo.getOrganizationList() != null && userInfo.getOrganizationList().size() > 0) {
                for (int i = 0; i < userInfo.getOrganizationList().size(); i++) {
                    if (userInfo.getOrganizationList().get(i).getOrganizationID() != null)
                        orgIdList.add(userInfo.getOrganizationList().get(i).getOrganizationID());
                }
            }
        }
        parameterBean.setOrgIdList(orgIdList);

        return parameterBean;
    }

    /**
     * The height is the second value from MyUtils.getWidthAndHeight divided by 1.28 and truncated,
     * so 2400 gives 1875.
     */
    public void showAtBottom(TreeNode.TreeNodeClickListener nodeClickListener, RecyclerItemCallback recyclerItemCallback, boolean cancelOnFinish) {
        this.cancelOnFinish = cancelOnFinish;
        Integer[] widthAndHeight = MyUtils.getWidthAndHeight(activity.getWindow());
        showPopup(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, (int) (widthAndHeight[1] / 1.28), R.style.BottomAnimation, nodeClickListener, recyclerItemCallback);
    }

    /**
     * Each call inflates a fresh view and PopupWindow and replaces every view field, so the other
     * methods always act on the most recently shown popup.
     */
    public void showPopup(int gravity, int width, int height, int animationStyle, TreeNode.TreeNodeClickListener nodeClickListener, RecyclerItemCallback recyclerItemCallback) {
        this.nodeClickListener = nodeClickListener;
        popupView = LayoutInflater.from(activity).inflate(R.layout.pop_switch_user, null);
        popupWindow = new PopupWindow(popupView, width, height);
        radioGroup = popupView.findViewById(R.id.radioGroup);
        divider = popupView.findViewById(R.id.line);
        // The tab group stays hidden. The list tab is chosen only through performClick near the
        // end of this method.
        radioGroup.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        treeContainer = popupView.findViewById(R.id.testLL);
        treeLayout = popupView.findViewById(R.id.testLL2);
        childLayout = popupView.findViewById(R.id.testLL3);
        searchEdit = popupView.findViewById(R.id.seach_edt);
        deleteImage = popupView.findViewById(R.id.delete_image);
        recyclerView = popupView.findViewById(R.id.myXrecView);

        stateController = popupView.findViewById(R.id.contentLayout);
        // A change into the loading state triggers reload. The animation callback cross-fades the
        // outgoing and incoming state views.
        XStateControllerUtil.initStateController(stateController, activity, new XStateController.OnStateChangeListener() {
            @Override
            public void onStateChange(int oldStatus, int newStatus) {
                if (XStateControllerUtil.isLoading(oldStatus, newStatus)) {
                    reload();
                }
            }

            @Override
            public void animationState(View exitView, View enterView) {
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator enterAnim =
                        ObjectAnimator.ofFloat(enterView, View.ALPHA, 1.0f);
                ObjectAnimator exitAnim = ObjectAnimator.ofFloat(exitView, View.ALPHA, 0f);

                animatorSet.playTogether(enterAnim, exitAnim);
                animatorSet.setDuration(300)
                        ;
                // The entering view becomes visible when the fade starts. The exiting view is
                // hidden only when the fade ends, so both are on screen during the 300 ms fade.
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        enterView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The exiting view's alpha is reset to 1 so that it appears fully opaque
                        // the next time it is shown.
                        exitView.setAlpha(1);
                        exitView.setVisibility(View.GONE);
                        showIfNoneVisible(enterView);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animatorSet.start();

            }

            // Checks the children of the entering view's parent after a fade. If none is visible,
            // the entering view is forced visible and opaque so the area is never blank. The cast
            // requires that parent to be a FrameLayout.
            private void showIfNoneVisible(View enterView) {
                FrameLayout frameLayout = (FrameLayout) enterView.getParent();
                int visibleCount = 0;
                if (frameLayout != null) {
                    int childCount = frameLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = frameLayout.getChildAt(i);
                        if (childAt.getVisibility() == View.VISIBLE) {
                            visibleCount++;
                        }
                    }
                }
                if (visibleCount < 1) {
                    enterView.setVisibility(View.VISIBLE);
                    enterView.setAlpha(1);
                }
            }
        });

        adapter = new OrgTreeAdapter(activity);
        // childList may still be null here. Rows appear once onPageLoaded sets data.
        adapter.setData(childList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.useDefLoadMoreView();
        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore(int pageNum) {
                OrgTreePopup.this.pageNum = pageNum;
                loadPage(pageNum);
            }
        });
        adapter.setRecItemClick(recyclerItemCallback);
        deleteImage.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box has text.
                if (editable.length() > 0) {
                    deleteImage.setVisibility(View.VISIBLE);
                } else {
                    deleteImage.setVisibility(View.GONE);
                }
                // Each edit restarts paging at 1 and requests the first page for the new text.
                pageNum = 1;
                loadPageWithKey(1, MyUtils.getString(editable.toString()));
            }
        });

        childRadio = popupView.findViewById(R.id.pop_rb1);
        orgRadio = popupView.findViewById(R.id.pop_rb2);
        TextView cancelTv = popupView.findViewById(R.id.cancelTv);

        popupWindow.setOutsideTouchable(true);

        // Focus lets the search box take keyboard input. The non-null background lets touches
        // outside dismiss the popup.
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Clipping is disabled so the window may extend under the system bars.
        // adjustNavigationMargins then pads the content away from the navigation bar.
        popupWindow.setClippingEnabled(false);

        popupWindow.setAnimationStyle(animationStyle);
        // If showing fails, the error is printed and the window is not dimmed. The listeners below
        // are still installed.
        try {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
            setWindowAlpha(0.8f); // 设置窗口半透明显示
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restores full window alpha however the popup is dismissed.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnFinish)
                    activity.finish();
                else
                    popupWindow.dismiss();
            }
        });

        // Each tab click checks its own state and shows either the list or the tree, so only one
        // layout is visible at a time.
        childRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (childRadio.isChecked()) {
                    selectChildTab(childRadio, orgRadio, childList);
                } else {
                    selectOrgTab(childRadio, orgRadio, orgList);
                }

            }
        });
        orgRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orgRadio.isChecked()) {
                    selectOrgTab(childRadio, orgRadio, orgList);
                } else {
                    selectChildTab(childRadio, orgRadio, childList);
                }

            }
        });
        adjustNavigationMargins();

        // Selects the list tab before any data exists. reload then starts the first load.
        childRadio.performClick();
        reload();
    }

    /**
     * Loads the given page with the current search text. Outside MainActivity the page argument is
     * not passed on, and searchOrgs reads the pageNum field instead.
     */
    public void loadPage(int page) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).getTreeAllChildren(page, getSearchText());
        } else {
            searchOrgs(getSearchText());
        }
    }

    /**
     * Same as loadPage, but with an explicit key. A null key means no filter.
     */
    public void loadPageWithKey(int page, String searchKey) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).getTreeAllChildren(page, searchKey);
        } else {
            searchOrgs(searchKey);
        }
    }

    /**
     * Returns the trimmed text, or null when the box does not exist yet or holds only whitespace.
     */
    private String getSearchText() {
        if (searchEdit == null || "".equals(searchEdit.getText().toString().trim())) {
            return null;
        } else {
            return searchEdit.getText().toString().trim();
        }

    }

    public void refreshTree() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).getTree();
        }
    }

    /**
     * With MainActivity, shows the loading view and requests both the tree and the current list
     * page without a search key. Otherwise it requests the current page without a key, through
     * searchOrgs.
     */
    public void reload() {
        if (activity instanceof MainActivity) {
            if (stateController != null)
                stateController.showLoading();
            ((MainActivity) activity).getTree();
            ((MainActivity) activity).getTreeAllChildren(pageNum, null);
        } else {
            loadPageWithKey(pageNum, null);
        }
    }

    public void hideLoading(){
        if (stateController != null)
            stateController.showContent();
    }

    public synchronized XStateController getStateController() {
        return null;
    }

    private void selectChildTab(RadioButton childButton, RadioButton orgButton, List<OrgTreeModel.ChildrenBean> children) {
        highlightChildTab(childButton, orgButton);
        refreshLayout(children);
    }

    public void dismissPopup() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    private void selectOrgTab(RadioButton childButton, RadioButton orgButton, List<OrgTreeModel> orgs) {
        highlightOrgTab(childButton, orgButton);

        refreshLayout(orgs);
    }

    private void refreshLayout(List item) {
        updateVisibility();
    }

    /**
     * Starts with only treeLayout visible. It stays that way when the checked tab's data is still
     * null. Otherwise the matching container replaces it.
     */
    private void updateVisibility() {
        childLayout.setVisibility(View.GONE);
        treeContainer.setVisibility(View.GONE);
        treeLayout.setVisibility(View.VISIBLE);
        if (childRadio.isChecked()&&childList != null) {
            childLayout.setVisibility(View.VISIBLE);
            treeLayout.setVisibility(View.GONE);
                if (stateController != null)
                    stateController.showContent();
        } else if (orgRadio.isChecked()&&orgList != null) {
            treeContainer.setVisibility(View.VISIBLE);
            treeLayout.setVisibility(View.GONE);
            // An empty org list keeps the tree container visible and shows the state controller's
            // empty view.
            if (orgList.size() <= 0)
                if (stateController != null)
                    stateController.showEmpty();
        }
    }

    /**
     * The selected tab gets the rounded background and the selection text color, and the other tab
     * is reset to white.
     */
    private void highlightOrgTab(RadioButton childButton, RadioButton orgButton) {
        orgButton.setBackgroundResource(R.drawable.home_rounded_rectangle_shape6);
        childButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        childButton.setTextColor(ContextCompat.getColor(activity, R.color.fountcolor6));
        orgButton.setTextColor(ContextCompat.getColor(activity, R.color.navSelection));
    }

    private void highlightChildTab(RadioButton childButton, RadioButton orgButton) {
        childButton.setBackgroundResource(R.drawable.home_rounded_rectangle_shape6);
        orgButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        childButton.setTextColor(ContextCompat.getColor(activity, R.color.navSelection));
        orgButton.setTextColor(ContextCompat.getColor(activity, R.color.fountcolor6));
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // The activity window's alpha is lowered to 0.8 while the popup is shown, and the dismiss
        // listener sets it back to 1.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 调整导航栏出现时的底边距
     */
    private void adjustNavigationMargins() {
        // The navigation bar sizes are read up front and applied later, once the view is laid out.
        int bottom = ImmersionBar.getNavigationBarHeight(activity);
        int right = ImmersionBar.getNavigationBarWidth(activity);
        if (popupView != null) {
            View rlContent = popupView.findViewById(R.id.rlContent);
            popupView.post(() -> {
                // The rotation is read in a posted task, after the popup view is attached. 0 and
                // 180 pad the bottom, 90 pads the right, and 270 pads left or right depending on
                // OSUtils.isEMUI3_x().
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                boolean portrait = false, landscapeLeft = false;
                if (rotation == Surface.ROTATION_90) {
                    landscapeLeft = true;
                } else if (rotation != Surface.ROTATION_270) {
                    portrait = true;
                }
                // The cast requires rlContent's parent to be a FrameLayout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlContent.getLayoutParams();
                if (portrait) {
                    layoutParams.setMargins(0, 0, 0, bottom);
                } else if (landscapeLeft) {
                    layoutParams.setMargins(0, 0, right, 0);
                } else if (!OSUtils.isEMUI3_x()) {
                    layoutParams.setMargins(right, 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, right, 0);
                }
                rlContent.setLayoutParams(layoutParams);
            });
        }
    }

    /**
     * Rebuilds the whole tree from the given list on each call, skipping null entries, and
     * replaces any earlier tree view in the container. The list is also kept in orgList, which
     * decides whether the tree tab can show.
     */
    public void bindTree(List<OrgTreeModel> item) {
        this.orgList = item;
        treeRoot = TreeNode.root();
        if (item != null) {
            for (int i = 0; i < item.size(); i++) {
                if (item.get(i) == null)
                    continue;
                OrgTreeViewHolder.NodeValue nodeValue = new OrgTreeViewHolder.NodeValue(item.get(i), item.get(i).getOrganizationName());
                // Each top-level organization becomes a node, and its nested children are added to
                // it recursively.
                TreeNode parent = new TreeNode(nodeValue).setViewHolder(new OrgTreeViewHolder(activity));
                List<OrgTreeModel.ChildrenBean> children = item.get(i).getChildren();
                addChildNodes(children, parent);
                treeRoot.addChild(parent);
            }
        }

        treeView = new AndroidTreeView(activity, treeRoot);
        treeView.setDefaultAnimation(false);
        treeView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        treeView.setDefaultNodeClickListener(nodeClickListener);
        // Auto toggle is off, so a node tap only reaches nodeClickListener and does not expand or
        // collapse the node on its own.
        treeView.setUseAutoToggle(false);
        View view = treeView.getView();
        if (view != null) {
            // Old views are removed first so that repeated binds do not stack trees.
            treeContainer.removeAllViews();
            treeContainer.addView(view);
        }
        refreshLayout(orgList);
    }

    /**
     * Appends the page's rows when pageNum is above 1 and replaces them otherwise. childList then
     * points at the adapter's data source, so the list tab can show.
     */
    public void onPageLoaded(OrgTreeModelPage item) {
        if (pageNum > 1)
            adapter.addData(item.getContent());
        else
            adapter.setData(item.getContent());
        childList = adapter.getDataSource();
        refreshLayout(childList);
        // The page count is total / PAGE_SIZE rounded up. With a page size of 20, a total of 45
        // gives 3 and a total of 40 gives 2.
        recyclerView.setPage(pageNum, (item.getTotal()+UrlConstent.PAGE_SIZE-1)/UrlConstent.PAGE_SIZE);
    }

    /**
     * Walks the children depth first and attaches one node for each bean under its parent. A null
     * or empty list adds nothing and ends that branch.
     */
    private void addChildNodes(List<OrgTreeModel.ChildrenBean> children, TreeNode parent) {
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                OrgTreeViewHolder.NodeValue nodeValue = new OrgTreeViewHolder.NodeValue(children.get(i), children.get(i).getOrganizationName());
                TreeNode child = new TreeNode(nodeValue).setViewHolder(new OrgTreeViewHolder(activity));
                parent.addChildren(child);
                addChildNodes(children.get(i).getChildren(), child);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clearing the text fires afterTextChanged, which hides the icon and reloads page 1
        // without a key.
        switch (view.getId()) {
            case R.id.delete_image:
                searchEdit.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * The success handler clears the string stored under the poiIDList key every time. It hides
     * the loading view and passes the page on only when the item is non-null. A failure shows the
     * error view.
     */
    public void requestTree(OrgTreeModel.ParameterBean parameterBean, boolean refresh) {
        Api.getInstance().orgTreeAllChildren(activity, new BaseHttpObserver<BaseModel<OrgTreeModelPage>>(activity, new TypeReference<BaseModel<OrgTreeModelPage>>() {
        }) {

            @Override
            public void onSuccess(BaseModel<OrgTreeModelPage> baseModel) {
                SharedPref.getInstance(activity).putString(activity.getResources().getString(R.string.poiIDList), "");
                if (baseModel.getItem() != null) {

                    OrgTreePopup.this.hideLoading();
                    OrgTreePopup.this.onPageLoaded(baseModel.getItem());
                }

            }

            @Override
            public void onFailure(NetError e) {
                if (stateController != null)
                    stateController.showError();
            }

        }, parameterBean);
    }
}
