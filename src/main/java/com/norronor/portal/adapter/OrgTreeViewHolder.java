/*
 * Builds each node row of an organization tree for the tree view library and changes its arrow and
 * padding when the node opens or closes. createNodeView inflates the row, sets the text from
 * NodeValue and keeps the arrow icon, the divider and, for top-level nodes, the row layout in
 * fields. toggle reuses those fields, so it depends on createNodeView having run first for this
 * holder. NodeValue carries the label plus either a child bean or the whole tree model.
 */
package com.norronor.portal.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norronor.portal.R;
import com.norronor.portal.bean.OrgTreeModel;
import com.norronor.portal.utils.MyUtils;
import com.unnamed.b.atv.model.TreeNode;

/**
 * 树节点文本显示布局。
 */
public class OrgTreeViewHolder extends TreeNode.BaseNodeViewHolder<OrgTreeViewHolder.NodeValue> {

    /**
     * nodeLayout stays null except for level-1 nodes, which is why toggle checks it.
     */
    private ImageView toggleIcon;
    private View dividerView;
    private LinearLayout nodeLayout;

    public OrgTreeViewHolder(Context context) {
        super(context);
    }

    //创建树节点视图
    @Override
    public View createNodeView(final TreeNode node, NodeValue value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The row is inflated with a null root, so layout params from the XML root are not applied
        // here.
        final View view = inflater.inflate(R.layout.list_item_switch_user1, null, false);
        final TextView tvValue = view.findViewById(R.id.test2);
        final TextPaint tp = tvValue.getPaint();
        final LinearLayout linearLayout = view.findViewById(R.id.testll);
        dividerView = view.findViewById(R.id.line);
        toggleIcon = view.findViewById(R.id.test1);
        tvValue.setText(value.text);
        toggleIcon.setImageResource(R.mipmap.icon6);
        // Leaves hide the arrow but keep its space; the next check shows the arrow again for
        // level-1 nodes, so a top-level leaf still shows it.
        if (node.isLeaf()) {
            toggleIcon.setVisibility(View.INVISIBLE);
        }
        if (node.getLevel() == 1) {
            toggleIcon.setVisibility(View.VISIBLE);
            tp.setFakeBoldText(true);
        } else {
            tp.setFakeBoldText(false);
        }
        // Top-level rows get 17dp top and bottom padding and show the divider, unless the
        // first-child check below hides it.
        if (node.getLevel() == 1) {
            nodeLayout = linearLayout;
            linearLayout.setPadding(MyUtils.dp2px(15), MyUtils.dp2px(17), 0, MyUtils.dp2px(17));
            dividerView.setVisibility(View.VISIBLE);
        }
        if (node.isFirstChild()) {
            dividerView.setVisibility(View.GONE);
        }
        // Only the arrow toggles the node through the tree view; the rest of the row has no
        // listener here.
        toggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrgTreeViewHolder.this.tView.toggleNode(node);
            }
        });
        return view;
    }

    @Override
    public void toggle(boolean active) {
        // Opening drops the bottom padding of top-level rows and closing restores 17dp, matching
        // the starting state from createNodeView; deeper rows only swap the icon.
        if (active) {
            toggleIcon.setImageResource(R.mipmap.icon3);
            if (nodeLayout != null)
                nodeLayout.setPadding(MyUtils.dp2px(15), MyUtils.dp2px(17), 0, 0);
        } else {
            toggleIcon.setImageResource(R.mipmap.icon6);
            if (nodeLayout != null)
                nodeLayout.setPadding(MyUtils.dp2px(15), MyUtils.dp2px(17), 0, MyUtils.dp2px(17));
        }
    }


    public static class NodeValue {
        public String text;
        public OrgTreeModel.ChildrenBean childBean;
        public OrgTreeModel orgTree;

        /**
         * The label is the name, a dash, the hotel count and a unit suffix, so a name A with 12
         * hotels gives "A-12家"; each constructor sets only one of childBean and orgTree and leaves
         * the other null.
         */
        public NodeValue(OrgTreeModel.ChildrenBean childBean, String organizationName) {
            this.text = organizationName + "-" + childBean.getHotelNum() + "家";
            this.childBean = childBean;
        }

        public NodeValue(OrgTreeModel orgTreeModel, String organizationName) {
            this.text = organizationName + "-" + orgTreeModel.getHotelNum() + "家";
            this.orgTree = orgTreeModel;
        }
    }
}
