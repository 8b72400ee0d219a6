/*
 * Shows a bottom-anchored popup where the user picks a person, either from a paged list of
 * subordinates filtered by a search box or from an expandable department tree. showPopupWindow
 * inflates the layout, wires the state controller, list, search watcher and tab buttons, shows the
 * window, dims the activity and starts the first load. Data arrives later through setTreeData and
 * onPageLoaded, called by the hosting MainActivity after its own requests or by this class's own
 * request path when hosted elsewhere. Both store the data in fields and call refreshTabs, so the
 * visible panel follows the checked tab. currentPage is shared by the load-more listener, the
 * search watcher and onPageLoaded, which reads it to choose between replacing and appending rows.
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
import android.view.Window;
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

import androidx.annotation.NonNull;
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
import com.norronor.portal.bean.OrgTreeModel;
import com.norronor.portal.bean.OrgTreeModelPage;
import com.norronor.portal.adapter.OrgTreeAdapter;
import com.norronor.portal.adapter.OrgTreeViewHolder;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.XStateControllerUtil;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener only to clear the search box when the delete icon is tapped. Each
 * showPopupWindow call reassigns every view field from a freshly inflated layout, so the fields
 * always point at the latest popup.
 */
public class PopupTreeView implements View.OnClickListener{
    private PopupWindow popupWindow;
    private Activity activity;
    private LinearLayout orgListLayout;  // 部门容器布局
    private AndroidTreeView treeView;  //部门树
    private TreeNode treeRoot;   //部门树的root节点
    private XStateController stateController; //控态控制器
    private EditText searchEdit;  // 搜索
    private RelativeLayout childrenListLayout;  // 下属容器布局
    private XRecyclerView recyclerView;  // 下属列表
    private OrgTreeAdapter adapter;   //下属列表的适配器
    /**
     * Stays null until the first page arrives; updateTabContent treats null as not loaded and
     * keeps the loading layout shown. After a page it is the adapter's own data source.
     */
    private List<OrgTreeModel.ChildrenBean> childrenList;
    /**
     * Null until setTreeData runs; an empty list is treated as loaded and shows the empty state
     * instead.
     */
    private List<OrgTreeModel> orgTreeList;
    private View rootView;    //popupwindow的根view
    private RadioButton childrenRadio;  // 下属tab 单选框
    private RadioButton orgRadio;   // 部门tab 单选框
    private RelativeLayout loadingLayout;  // 加载动画布局
    private ImageView deleteImage;  // 搜索框清空文字按钮
    /**
     * onPageLoaded reads this when the response arrives, so it must be set before the matching
     * request goes out.
     */
    private int currentPage = 1;  // 下属列表的pageNumber,默认值1
    private TreeNode.TreeNodeClickListener nodeClickListener; // 部门树的节点点击事件回调
    //是否隐藏切换布局
    private boolean hideSwitch;
    //返回时是否finish页面
    private boolean finishOnCancel;
    private View divider;
    private RadioGroup radioGroup;

    /**
     * Only stores the activity; no views exist until a show method runs, so setTreeData and
     * onPageLoaded return early before that.
     */
    public PopupTreeView(Activity activity) {
      this.activity=activity;
    }

    /**
     * 从底部显示,Dialog的宽为屏幕宽,高为屏幕高的1/1.28
     * @param nodeClickListener 部门树的节点点击事件回调
     * @param  recyclerItemCallback 下属列表的点击事件回调
     */

    public  void showPopup(TreeNode.TreeNodeClickListener nodeClickListener, RecyclerItemCallback recyclerItemCallback) {
        Window dialogWindow = activity.getWindow();
        // Height is the second value from MyUtils.getWidthAndHeight divided by 1.28 and truncated;
        // for a height of 1920 pixels that gives 1500.
        showPopupWindow(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, (int) (MyUtils.getWidthAndHeight(dialogWindow)[1] / 1.28), R.style.BottomAnimation, nodeClickListener, recyclerItemCallback);
    }

    /***
     * 选择人员回调接口
     * @param nodeClickListener   树点击回调
     * @param recyclerItemCallback // 人员列表点击回调
     * @param hideSwitch  //开关布局隐藏 true：隐藏 ,false：不隐藏
     * @param finishOnCancel //点击取消finish页面,true:finish ,false：不finish
     */
    public void showPopupWithFlags(TreeNode.TreeNodeClickListener nodeClickListener, RecyclerItemCallback recyclerItemCallback,boolean hideSwitch,boolean finishOnCancel) {
        // Stored before showPopupWindow because it reads hideSwitch while inflating and the cancel
        // handler reads both later; they stay on this instance, so a later showPopup call keeps
        // these values.
        this.hideSwitch = hideSwitch;
        this.finishOnCancel = finishOnCancel;
        Window dialogWindow = activity.getWindow();
        showPopupWindow(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, (int) (MyUtils.getWidthAndHeight(dialogWindow)[1] / 1.28), R.style.BottomAnimation, nodeClickListener, recyclerItemCallback);
    }
    /**
     * @param gravity      显示位置
     * @param width        要显示的宽
     * @param height       要显示的高
     * @param resourceId   弹窗PopupWindow出入时的动画效果
     * @param nodeClickListener 部门树的节点点击事件回调
     * @param recyclerItemCallback // 人员列表点击回调
     */

    public void showPopupWindow(int gravity, int width, int height, int resourceId, TreeNode.TreeNodeClickListener nodeClickListener, RecyclerItemCallback recyclerItemCallback) {
        this.nodeClickListener=nodeClickListener;
        // Inflated with a null parent since the PopupWindow becomes its container; the field is
        // set next so applyNavigationMargins can reach the same view.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.pop_switch_user, null);
        this.rootView=rootView;
        radioGroup = rootView.findViewById(R.id.radioGroup);
        divider=rootView.findViewById(R.id.line);
        // With the tab group and divider gone the user cannot switch tabs; the starting tab is
        // chosen in code further down.
        if(hideSwitch){
            radioGroup.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        popupWindow= new PopupWindow(rootView,width,height);
        //获取布局控件
        orgListLayout = rootView.findViewById(R.id.testLL);
        loadingLayout = rootView.findViewById(R.id.testLL2);
        childrenListLayout = rootView.findViewById(R.id.testLL3);
        searchEdit = rootView.findViewById(R.id.seach_edt);
        deleteImage = rootView.findViewById(R.id.delete_image);
        recyclerView = rootView.findViewById(R.id.myXrecView);
        stateController = rootView.findViewById(R.id.contentLayout);
        // 控态初始化
        XStateControllerUtil.initStateController(stateController, activity, new XStateController.OnStateChangeListener() {
            @Override
            public void onStateChange(int oldState, int newState) {
                if (XStateControllerUtil.isLoading(oldState, newState)) {
                    refreshData();
                }
            }

            // Replaces the controller's plain state switch with a 300 ms cross-fade: the entering
            // view rises to full opacity while the leaving view falls to zero.
            @Override
            public void animationState(View exitView, View enterView) {
                // 创建属性动画集合
                AnimatorSet animatorSet = new AnimatorSet();

                // 创建透明度变化的属性动画
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(enterView, View.ALPHA, 1f);
                ObjectAnimator alphaExitAnimator = ObjectAnimator.ofFloat(exitView, View.ALPHA, 0f);

                // 将透明度变化的属性动画添加到动画集合中
                animatorSet.playTogether(alphaAnimator, alphaExitAnimator);

                // 设置动画时长
                animatorSet.setDuration(300);

                // 添加动画监听器
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                        // Made visible at the start, otherwise its rising alpha would not be seen.
                        enterView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        // Alpha is reset to 1 after hiding so the view is fully opaque the next
                        // time it enters.
                        exitView.setAlpha(1f);
                        exitView.setVisibility(View.GONE);

                        // Runs after the exit view is hidden, so if the frame is left with no
                        // visible child the entering view is forced back to visible and opaque.
                        restoreEmptyState(enterView);

                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {
                    }
                });
                // 启动动画
                animatorSet.start();
            }

            // Counts visible children of the entering view's parent, which the cast requires to be
            // a FrameLayout. With no parent the count stays 0 and the entering view is shown
            // anyway.
            private void restoreEmptyState(View enterView){
                int visibleChildCount = 0; // 可见子元素计数器
                FrameLayout parentLayout = (FrameLayout) enterView.getParent();
                if (parentLayout != null) {
                    int childCount = parentLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childView = parentLayout.getChildAt(i);
                        if (childView.getVisibility() == View.VISIBLE) {
                            visibleChildCount++; // 如果子元素可见，计数器加一
                        }
                    }
                }
                if (visibleChildCount<1){
                    enterView.setVisibility(View.VISIBLE);
                    enterView.setAlpha(1);
                }
            }
        });

        // 列表初始化
        adapter = new OrgTreeAdapter(activity);
        // childrenList is null on a first show, so the adapter starts empty; on a later show it is
        // seeded with the subordinates loaded before.
        adapter.setData(this.childrenList);
        recyclerView.setLayoutManager( new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.useDefLoadMoreView();
        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(int pageNumber) {
                // Updated before the request so onPageLoaded appends this page instead of
                // replacing the list.
                currentPage = pageNumber;
                loadTreePage(pageNumber);
            }
        });
        adapter.setRecItemClick(recyclerItemCallback);
        deleteImage.setOnClickListener(this);
        //监听输入框
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    deleteImage.setVisibility(View.VISIBLE);
                } else {
                    deleteImage.setVisibility(View.GONE);
                }
                // Each edit restarts at page 1 so the response replaces the list; every keystroke
                // sends one request, with the text passed through MyUtils.getString.
                currentPage = 1;
                loadTreeSearch(currentPage, MyUtils.getString(s.toString()));
            }
        });

        // 获取tab单选框
        childrenRadio = rootView.findViewById(R.id.pop_rb1);
        orgRadio = rootView.findViewById(R.id.pop_rb2);
        TextView cancelTv = rootView.findViewById(R.id.cancelTv);

        //以下两行设置了此后点击popupWindow以外部分，popupWindow会消失
        popupWindow.setOutsideTouchable(true);
        // Focusable also lets the search EditText inside the popup take keyboard input.
        popupWindow.setFocusable(true);

        // 透明背景与软键盘模式
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // ADJUST_RESIZE shrinks the popup when the keyboard opens so the search field and list
        // stay reachable.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // With clipping off the window may extend past the screen edges, which is why
        // applyNavigationMargins pads the content away from the navigation bar.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(resourceId);
        // 显示窗口
        try {
            // Skips showing an already visible popup; errors from showing are printed and
            // swallowed, so the rest of the setup, including the dimming, still runs.
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 降低背景透明度
        setWindowAlpha(0.8f);

        popupWindow.setOnDismissListener(()-> {
            //popupWindow隐藏时恢复屏幕正常透明度
            setWindowAlpha(1.0f);
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing needs both flags, so finishOnCancel alone only dismisses the popup.
                if(hideSwitch&&finishOnCancel){
                    activity.finish();
                }
                popupWindow.dismiss();
            }
        });
        // The RadioGroup has updated the checked state by the time the click listener runs, so
        // each handler styles whichever tab is now checked.
        childrenRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (childrenRadio.isChecked()) {
                        selectChildrenTab(childrenRadio, orgRadio, childrenList);
                    } else {
                        selectOrgTab(childrenRadio, orgRadio, orgTreeList);
                    }
            }
        });
        orgRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (orgRadio.isChecked()) {
                        selectOrgTab(childrenRadio, orgRadio, orgTreeList);
                    } else {
                        selectChildrenTab(childrenRadio, orgRadio, childrenList);
                    }
            }
        });

        applyNavigationMargins();
        // The simulated click checks the subordinates tab and styles it, so the popup always opens
        // on that tab, showing the loading layout until subordinate data exists.
        childrenRadio.performClick();
        refreshData();
    }

    /**
     * Inside MainActivity the activity makes the request with the page and current keyword;
     * elsewhere requestTree runs, which pages by the currentPage field rather than pageNumber.
     */
    private void loadTreePage(int pageNumber) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).getTreeAllChildren(pageNumber, getSearchKeyword());
        } else {
            requestTree(getSearchKeyword());
        }
    }

    /**
     * Same routing as loadTreePage but with an explicit keyword; on the requestTree path the page
     * comes from currentPage, which the search watcher sets to 1 beforehand.
     */
    public void loadTreeSearch(int pageNumber, String searchKey) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).getTreeAllChildren(pageNumber, searchKey);
        } else {
            requestTree(searchKey);
        }
    }

    /**
     * Returns null when the field does not exist yet or holds only whitespace, so a blank search
     * is sent as no keyword; otherwise the trimmed text.
     */
    private String getSearchKeyword() {
        if (searchEdit == null || "".equals(searchEdit.getText().toString().trim())) {
            return null;
        }
        return searchEdit.getText().toString().trim();
    }

    // 刷新数据
    public void refreshData() {
        // In MainActivity both the department tree and page currentPage of unfiltered subordinates
        // are requested behind the loading state; elsewhere only the paged subordinate request
        // runs, so setTreeData is not reached by that path.
        if (activity instanceof MainActivity) {
            if (stateController != null) {
                stateController.showLoading();
            }
            ((MainActivity) activity).getTree();
            ((MainActivity) activity).getTreeAllChildren(currentPage, null);
        } else {
            requestTree(null);
        }
    }



    /**
     * Null-checked because data callbacks can arrive before showPopupWindow has created the
     * controller.
     */
    public void showContent() {
        if (stateController != null) {
            stateController.showContent();
        }
    }

    synchronized public XStateController getStateController() {
        return null;
    }
    // 点击下属tab
    private void selectChildrenTab(RadioButton childrenButton, RadioButton orgButton, List<OrgTreeModel.ChildrenBean> children) {
        styleChildrenTab(childrenButton, orgButton);
        refreshTabs(children);
    }

    /**
     * Does nothing when no popup was created or it is already hidden; dismissing fires the
     * listener that restores the window alpha.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    // 点击部门tab
    private void selectOrgTab(RadioButton childrenButton,RadioButton orgButton,List<OrgTreeModel> orgs){
        styleOrgTab(childrenButton,orgButton);
        refreshTabs(orgs);
    }
    // 刷新tabs
    private void refreshTabs(List items) {
        updateTabContent();
    }

    // 根据当前选中的Tab ,显示相应的内容布局
    private void updateTabContent() {
        // 初始隐藏所有布局
        childrenListLayout.setVisibility(View.GONE);
        orgListLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        if (childrenRadio.isChecked() && childrenList != null) {  // 选择下属tab,同时下属树的数据要已经加载出来
            childrenListLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            if (stateController != null) {
                stateController.showContent();
            }
        } else if (orgRadio.isChecked() && orgTreeList != null) {  // 选择了部门tab, 同时部门树要已经加载出来
            orgListLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            // An empty department list switches the controller to its empty view while the tree
            // panel stays shown.
            if (orgTreeList.size() <= 0) {
                if (stateController != null) {
                    stateController.showEmpty();
                }
            }
        }
    }

    // 选择部门tab时的样式
    private void styleOrgTab(RadioButton childrenButton,RadioButton orgButton){
        // The checked tab gets the rounded drawable and navSelection text, the other a white
        // background and fountcolor6 text; styleChildrenTab applies the same pair the other way
        // round.
        orgButton.setBackgroundResource(R.drawable.home_rounded_rectangle_shape6);
        childrenButton.setBackgroundColor(ContextCompat.getColor(activity,R.color.white));
        childrenButton.setTextColor(ContextCompat.getColor(activity,R.color.fountcolor6));
        orgButton.setTextColor(ContextCompat.getColor(activity,R.color.navSelection));
    }

    // 选择下属tab时的样式
    private void styleChildrenTab(RadioButton childrenButton, RadioButton orgButton) {
        childrenButton.setBackgroundResource(R.drawable.home_rounded_rectangle_shape6);
        orgButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        childrenButton.setTextColor(ContextCompat.getColor(activity, R.color.navSelection));
        orgButton.setTextColor(ContextCompat.getColor(activity, R.color.fountcolor6));
    }

    /**
     * 设置popupWindow打开、消失，背景的透明度变化
     *
     * @param bgAlpha 0.0-1.0
     */
    public void setWindowAlpha(float bgAlpha) {
        // Changes the alpha of the activity window itself, which dims everything behind the popup;
        // the value is passed through without range checks.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);

    }

    // 处理导航栏的边距
    private void applyNavigationMargins() {
        // Bar sizes are read up front, while the rotation is read inside post so it is taken once
        // the popup view has been attached.
        int navigationBarHeight = ImmersionBar.getNavigationBarHeight(activity);
        int navigationBarWidth = ImmersionBar.getNavigationBarWidth(activity);
        if (rootView != null) {
            View rlContent = rootView.findViewById(R.id.rlContent);
            rootView.post(() -> {
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                // Any rotation value outside the four constants falls back to these portrait
                // defaults.
                boolean portrait = true;
                boolean landscapeLeft = false;
                switch (rotation) {
                    case Surface.ROTATION_0:
                    case Surface.ROTATION_180:
                        portrait = true;
                        landscapeLeft = false;
                        break;
                    case Surface.ROTATION_90:
                        landscapeLeft = true;
                        portrait = false;
                        break;
                    case Surface.ROTATION_270:
                        portrait = false;
                        landscapeLeft = false;
                        break;
                }
                // The cast requires rlContent to sit directly inside a FrameLayout in the inflated
                // layout.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rlContent.getLayoutParams();
                if (portrait) {
                    // Portrait and 180 degrees put the navigation bar height as a bottom margin.
                    lp.setMargins(0, 0, 0, navigationBarHeight);
                } else if (landscapeLeft) {
                    // At 90 degrees the bar width becomes a right margin.
                    lp.setMargins(0, 0, navigationBarWidth, 0);
                } else {
                    // At 270 degrees, the bar width goes on the right or on the left depending on
                    // OSUtils.isEMUI3_x().
                    if (OSUtils.isEMUI3_x()) {
                        lp.setMargins(0, 0, navigationBarWidth, 0);
                    } else {
                        lp.setMargins(navigationBarWidth, 0, 0, 0);
                    }
                }
                rlContent.setLayoutParams(lp);
            });
        }
    }

    public void setTreeData(List<OrgTreeModel> tree) {
        // Returns before any popup has been shown, since the tree view needs its container; the
        // data is then not stored at all.
        if (orgListLayout == null) {
            return;
        }
        this.orgTreeList = tree;
        // A fresh root is built on each call, so the whole tree is replaced rather than merged.
        treeRoot = TreeNode.root();
        if (tree != null) {
            for (int i = 0; i < tree.size(); i++) {
                // Null top-level entries are skipped and take no node.
                if (tree.get(i) == null) {
                    continue;
                }
                // Each node carries the model plus its organization name as the label shown by
                // OrgTreeViewHolder.
                OrgTreeViewHolder.NodeValue nodeItem = new OrgTreeViewHolder.NodeValue(tree.get(i), tree.get(i).getOrganizationName());
                TreeNode parent = new TreeNode(nodeItem).setViewHolder(new OrgTreeViewHolder(activity));
                List<OrgTreeModel.ChildrenBean> list = tree.get(i).getChildren();
                //递归加入节点
                addChildNodes(list, parent);
                treeRoot.addChild(parent);
            }
        }
        treeView = new AndroidTreeView(activity, treeRoot);
        this.treeView.setDefaultAnimation(false);
        this.treeView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        // Node taps go to the caller's listener, and auto-toggle is off so a tap does not expand
        // or collapse the node by itself.
        this.treeView.setDefaultNodeClickListener(nodeClickListener);
        this.treeView.setUseAutoToggle(false);
        View view = treeView.getView();
        if (view != null) {
            // The old tree view is removed first so repeated calls do not stack trees in the
            // container.
            orgListLayout.removeAllViews();
            orgListLayout.addView(view);
        }
        // If the department tab is checked this swaps the loading layout for the new tree.
        refreshTabs(orgTreeList);
    }

    //用于完成数据刷新，并显示在列表控件上。
    public void onPageLoaded(OrgTreeModelPage item) {
        // Returns before any popup has been shown; the page is then dropped.
        if (adapter == null || recyclerView == null) {
            return;
        }

        // Pages after the first are appended; page 1, from a fresh load or a new search, replaces
        // the rows.
        if (currentPage > 1) {
            adapter.addData(item.getContent());
        } else {
            adapter.setData(item.getContent());
        }
        // The field now refers to the adapter's list, so updateTabContent sees subordinates as
        // loaded even when the page was empty.
        childrenList = adapter.getDataSource();
        refreshTabs(childrenList);
        // The page count is total / PAGE_SIZE rounded up. For example, 45 items at 20 per page
        // give 3, and 40 give 2.
        recyclerView.setPage(currentPage, (item.getTotal() + UrlConstent.PAGE_SIZE - 1) / UrlConstent.PAGE_SIZE);
    }

    /**
     * Depth-first recursion: each entry becomes a node under parent, and its own children are
     * added beneath it before the next sibling. For A with child B that has child C, the result is
     * A, then B under A, then C under B.
     */
    private void addChildNodes(List<OrgTreeModel.ChildrenBean> list, TreeNode parent) {
        if (list != null && list.size() > 0) {
            for (int m = 0; m < list.size(); m++) {
                OrgTreeViewHolder.NodeValue nodeItem = new OrgTreeViewHolder.NodeValue(list.get(m), list.get(m).getOrganizationName());
                TreeNode child = new TreeNode(nodeItem).setViewHolder(new OrgTreeViewHolder(activity));
                parent.addChildren(child);
                addChildNodes(list.get(m).getChildren(), child);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires afterTextChanged, which hides this icon and reloads page 1 with
        // no keyword.
        if (v.getId() == R.id.delete_image) {
            searchEdit.setText("");
        }
    }

    /**
     * Collects the non-null organization IDs from the static user info on MainActivity; a missing
     * user or empty organization list gives an empty ID list.
     */
    private OrgTreeModel.ParameterBean buildOrgParameter() {
        OrgTreeModel.ParameterBean parameterBean = new OrgTreeModel.ParameterBean();
        List<String> organizationIds = new ArrayList<>();
        if (MainActivity.mOneIdUserInfo != null && MainActivity.mOneIdUserInfo.getOrganizationList() != null && MainActivity.mOneIdUserInfo.getOrganizationList().size() > 0) {

            for (int j = 0; j < MainActivity.mOneIdUserInfo.getOrganizationList().size(); j++) {
                if (MainActivity.mOneIdUserInfo.getOrganizationList().get(j).getOrganizationID() == null) {
                    continue;
                }
                organizationIds.add(MainActivity.mOneIdUserInfo.getOrganizationList().get(j).getOrganizationID());
            }
        }
        parameterBean.setOrgIdList(organizationIds);
        return parameterBean;
    }
    /**
     * 请求部门树
     * @param searchKey
     */
    private void requestTree(String searchKey) {
        OrgTreeModel.ParameterBean parameterBean = buildOrgParameter();
        parameterBean.setPageNum(currentPage);

        // Replaces the ID list built above with MainActivity.opIdList; the page number comes from
        // currentPage and the size from UrlConstent.PAGE_SIZE.
        parameterBean.setOrgIdList(MainActivity.opIdList);
        parameterBean.setPageSize(UrlConstent.PAGE_SIZE);
        parameterBean.setPaging(true);
        parameterBean.setSearchKey(searchKey);
        // Paging is carried by the bean itself; requestOrgTree does not read the isPaging
        // argument.
        requestOrgTree(parameterBean, true);
    }

    // 请求部门树
    public void requestOrgTree(OrgTreeModel.ParameterBean parameterBean, boolean isPaging) {
        // The TypeReference gives the parser the full generic type BaseModel<OrgTreeModelPage>,
        // which erasure would otherwise lose.
        Api.getInstance().orgTreeAllChildren(activity, new BaseHttpObserver<BaseModel<OrgTreeModelPage>>(activity, new TypeReference<BaseModel<OrgTreeModelPage>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<OrgTreeModelPage> baseModel) {
                // Every successful response resets the poiIDList preference before the body is
                // checked.
                SharedPref.getInstance(activity).putString(activity.getResources().getString(R.string.poiIDList), "");
                // A null item leaves the view unchanged; otherwise content is shown and
                // onPageLoaded reads currentPage as it is at response time.
                if (baseModel.getItem() != null) {
                    showContent();
                    onPageLoaded(baseModel.getItem());

                }
            }

            @Override
            public void onFailure(NetError e) {
                // Any request failure switches to the error view, if the controller exists yet.
                if (stateController != null) {
                    stateController.showError();
                }
            }
        }, parameterBean);
    }

}
