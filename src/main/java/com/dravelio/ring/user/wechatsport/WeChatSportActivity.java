package com.dravelio.ring.user.wechatsport;

import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.databinding.ActivityWechatSportBinding;

/**
 * WeChat sport. Only this screen's name and its binding are in the tree, and no row of the
 * settings tab offers it: it shows its title bar and nothing else.
 */
public class WeChatSportActivity extends BaseGrayStatusBarVbActivity<ActivityWechatSportBinding> {

    @Override
    protected void setActionBar() {
        // The helper gets both the collapsed and the expanded title views; initBinding gives them
        // the same text.
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.barTitle.appbar);
        actionBarHelper.bindTitleViews(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_finish);
        // The back icon closes the screen through onBackPressed, so it acts like the system back
        // key.
        binding.barTitle.ivTitleBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void initBinding() {
        binding.barTitle.tvTitle.setText(R.string.wechat_sport);
        binding.barTitle.tvExpandedTitle.setText(R.string.wechat_sport);
    }

    /**
     * There is nothing to load; the screen has only its title bar.
     */
    @Override
    protected void loadData() {
    }
}
