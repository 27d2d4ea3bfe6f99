/*
 * Binds a Recovery state, plus an entity for results, onto one of two layouts: a detail layout
 * (detected by R.id.tv_desc in render) and a summary layout. render stops any blink loop, hides
 * every section, then dispatches by state to result, state, or empty-state binding. Each view is
 * looked up by ID, and any missing view is skipped, so one binder serves layouts with different
 * children. showResult and reset are public shortcuts that bypass the state switch. The binder
 * keeps one blink Runnable on a main-thread Handler and, through a view tag, the last score
 * animated on the chart.
 */
package com.dravelio.ring.health.recovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.RecoveryEntity;

/**
 * Recovery View 绑定器
 *
 * <p>负责将 Recovery 报告数据绑定到视图上，
 * 处理各种状态下的视图切换和动画效果。
 *
 * <p><b>支持状态：</b>
 * <ul>
 *   <li>GENERATING - 生成中</li>
 *   <li>READY - 可请求</li>
 *   <li>RESULT - 有结果</li>
 *   <li>FAILED - 生成失败</li>
 *   <li>DATA_INSUFFICIENT - 数据不足</li>
 *   <li>HISTORY_EMPTY - 历史日期无数据</li>
 * </ul>
 *
 * <p><b>使用方式：</b>
 * <pre>
 * RecoveryViewBinder binder = new RecoveryViewBinder();
 * binder.render(context, view, RecoveryReportState.RESULT, entity, listener);
 * </pre>
 */
public class RecoveryViewBinder {

    /**
     * Called when the action button is clicked. The click is bound only in the FAILED, READY and
     * fallback branches of bindStateView, and only on non-summary layouts.
     */
    @FunctionalInterface
    public interface ActionListener {
        void onAction();
    }

    /**
     * Bound to the main Looper, so blink ticks run on the UI thread and may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending blink loop, or null when none is scheduled. startBlink replaces it without
     * removing the old one, so callers stop it first.
     */
    private Runnable blinkRunnable;
    /**
     * Flipped on each tick to alternate the dot images.
     */
    private boolean blinkOn;

    /**
     * 渲染 Recovery 视图
     * 根据不同状态显示对应的内容和操作入口。
     *
     * @param context Context
     * @param view    Recovery View（包含多个子区域）
     * @param state   Recovery 报告状态
     * @param entity  报告数据（仅 RESULT 状态需要）
     * @param listener 点击事件监听器（可选）
     */
    public void render(Context context,
                       View view,
                       RecoveryReportState state,
                       RecoveryEntity entity,
                       ActionListener listener) {
        // A null view is ignored, and any running blink loop is left untouched.
        if (view == null) {
            return;
        }
        // Stopped before reset so that a loop from an earlier GENERATING render does not keep
        // changing the dots in another state.
        stopBlink();

        // 检测是详细页视图
        boolean detailView = view.findViewById(R.id.tv_desc) != null;

        // 重置所有视图
        resetViews(view, detailView);

        // state must not be null; a switch on a null enum throws NullPointerException.
        switch (state) {
            case RESULT:
                // RESULT with a null entity leaves the card fully hidden after resetViews.
                if (entity != null) {
                    if (detailView) {
                        bindResultView(view, entity);
                    } else {
                        bindSummary(view, entity);
                    }
                }
                break;
            case GENERATING:
            case READY:
            case FAILED:
            case DATA_INSUFFICIENT:
                // These four states share one binder, which branches internally on detail versus
                // summary layout.
                bindStateView(view, state, listener);
                break;
            case HISTORY_EMPTY:
                // Only the header or content area is shown; the report and summary sections stay
                // hidden from resetViews.
                showEmptyState(view);
                break;
            default:
                // Any other enum value, such as HIDDEN, is drawn as data-insufficient rather than
                // left blank.
                bindStateView(view, RecoveryReportState.DATA_INSUFFICIENT, listener);
                break;
        }
    }

    // ==================== View Updates ====================

    /**
     * 重置所有 Recovery 视图到初始状态
     *
     * @param view Recovery View
     */
    private void resetViews(View view, boolean detailView) {
        // Hides the report, summary and header sections before any of them is shown again.
        hideOptionalViews(view);

        View statusRoot = view.findViewById(R.id.status_root);
        setVisible(statusRoot, false);

        View resultLayout = view.findViewById(R.id.shoulder_layout_result);
        setVisible(resultLayout, false);

        View emptyLayout = view.findViewById(R.id.shoulder_layout_empty);
        setVisible(emptyLayout, false);

        // Only the summary layout hides the explanation area and detail button here; the detail
        // layout leaves them as they were.
        if (!detailView) {
            View explainRootLayout = view.findViewById(R.id.explain_root_layout);
            setVisible(explainRootLayout, false);

            View actionBtnReportDetail = view.findViewById(R.id.action_btn_report_detail);
            setVisible(actionBtnReportDetail, false);
        }
    }

    /**
     * 隐藏 Recovery 可选视图
     *
     * @param view Recovery View
     */
    private void hideOptionalViews(View view) {
        // Because the lookups fall back to other IDs, whichever section the layout has gets
        // hidden.
        View report = findReportView(view);
        if (report != null) {
            setVisible(report, false);
        }

        View summary = findSummaryView(view);
        if (summary != null) {
            setVisible(summary, false);
        }

        View detailContent = findHeaderView(view);
        if (detailContent != null) {
            setVisible(detailContent, false);
        }
    }

    /**
     * 显示空状态（历史日期无数据）
     *
     * @param view Recovery View
     */
    private void showEmptyState(View view) {
        // Looks up R.id.content first, then R.id.header.
        View detailContent = findHeaderView(view);

        if (detailContent != null) {
            // 历史日期无数据：显示空状态
            setVisible(detailContent, true);
        }
    }

    // ==================== State Binders ====================

    /**
     * 绑定状态视图
     * 根据 state 和视图类型（详情页/摘要页）显示对应内容。
     *
     * @param view     Recovery View
     * @param state    Recovery 报告状态
     * @param listener 点击监听器
     */
    private void bindStateView(View view,
                               RecoveryReportState state,
                               ActionListener listener) {
        // Without a report container nothing is shown, and the state view is skipped entirely.
        View report = findReportView(view);
        if (report == null) {
            return;
        }
        setVisible(report, true);

        // 检测是详情页还是摘要页
        boolean isDetailView = view.findViewById(R.id.title) != null;
        // This uses a different test from render: a layout with R.id.title counts as detail even
        // if it also has a subtitle, because the detail branches are checked first.
        boolean isSummaryView = view.findViewById(R.id.subtitle) != null;

        TextView titleView = view.findViewById(R.id.title);
        TextView subtitleView = view.findViewById(R.id.subtitle);
        TextView scoreView = view.findViewById(R.id.shoulder_score);
        View progressChart = view.findViewById(R.id.score_progress_layout);
        View actionButton = view.findViewById(R.id.action_btn_report);
        View shoulderLayoutLoading = view.findViewById(R.id.shoulder_layout_loading);
        View shoulderLayoutSleepLack = view.findViewById(R.id.shoulder_layout_sleep_lack);
        TextView shoulderLayoutLackPart = view.findViewById(R.id.shoulder_layout_lack_part);

        // 重置按钮为可点击状态
        if (actionButton != null) {
            // The button is restored to enabled and hidden on every bind, because an earlier
            // data-insufficient summary render left it disabled; each branch re-shows it as
            // needed.
            actionButton.setBackgroundResource(R.drawable.key_figure_button_bg);
            actionButton.setClickable(true);
            actionButton.setFocusable(true);
            actionButton.setVisibility(View.GONE);
        }

        // 隐藏加载指示器
        setVisible(shoulderLayoutLoading, false);
        // Both placeholder panels start hidden; only the matching branch turns one on.
        setVisible(shoulderLayoutSleepLack, false);

        // 默认显示标题和进度条
        setVisible(titleView, true);
        // These defaults apply to every state unless a branch hides them again.
        setVisible(scoreView, true);
        setVisible(progressChart, true);

        switch (state) {
            case DATA_INSUFFICIENT:
                // On the detail layout, the title, score and action button give way to the
                // missing-data panel.
                if (isDetailView) {
                    // 详情页：只显示缺失数据提示
                    setVisible(titleView, false);
                    setVisible(scoreView, false);
                    setVisible(shoulderLayoutSleepLack, true);
                    setVisible(actionButton, false);
                } else if (isSummaryView) {
                    // 摘要页：显示“数据不足”提示文案
                    if (subtitleView != null) {
                        // On the summary layout, the subtitle explains the missing data and the
                        // button is shown disabled.
                        subtitleView.setText(R.string.recovery_data_insufficient);
                    }
                    // 显示进度条背景但按钮为禁用状态
                    setVisible(progressChart, true);
                    if (actionButton != null) {
                        actionButton.setVisibility(View.VISIBLE);
                        // Uses the disabled background and clears clickable and focusable, so taps
                        // do nothing.
                        actionButton.setBackgroundResource(R.drawable.key_figure_button_disabled_bg);
                        actionButton.setClickable(false);
                        actionButton.setFocusable(false);
                    }
                    if (shoulderLayoutLackPart != null) {
                        shoulderLayoutLackPart.setText(R.string.recovery_lack_rhr);
                    }
                }
                break;

            case GENERATING:
                // On the detail layout only the loading panel is shown; on the summary layout the
                // score is hidden and the subtitle says the report is being generated.
                if (isDetailView) {
                    // 详情页：只显示加载指示器
                    setVisible(titleView, false);
                    setVisible(scoreView, false);
                    setVisible(shoulderLayoutLoading, true);
                } else if (isSummaryView) {
                    // 摘要页：显示生成中提示文案
                    setVisible(scoreView, false);  // 中间空着
                    if (subtitleView != null) {
                        subtitleView.setText(R.string.recovery_waiting_for_data_generating);
                    }
                }
                // 启动闪烁动画
                startBlink(view);
                // Both layouts start the blink loop before this break, which does nothing when the
                // layout has no R.id.dots.
                break;

            case FAILED:
            case READY:
            default:
                // 默认状态或 FAILED：显示正常内容
                if (titleView != null) {
                    // FAILED and READY share the plain title and the no-score description.
                    titleView.setText(R.string.recovery_title);
                }
                if (subtitleView != null) {
                    subtitleView.setText(R.string.recovery_no_score_description);
                }
                // The button is shown for both layouts, but only non-summary layouts get a click
                // listener.
                if (actionButton != null) {
                    actionButton.setVisibility(View.VISIBLE);
                    if (isSummaryView) {
                        // 摘要页：不能点击
                        actionButton.setClickable(false);
                        actionButton.setFocusable(false);
                    } else {
                        // 其他：可以点击
                        bindClick(actionButton, listener);
                    }
                }
                // Sets the same missing-data text as the data-insufficient branch.
                if (shoulderLayoutLackPart != null) {
                    shoulderLayoutLackPart.setText(R.string.recovery_lack_rhr);
                }
                break;
        }
    }

    /**
     * 绑定摘要视图
     *
     * @param view   Recovery View
     * @param entity 报告数据
     */
    private void bindSummary(View view,
                             RecoveryEntity entity) {
        // Summary binding uses the "2"-suffixed IDs, so it does not touch the views that
        // showResult and reset use.
        View summary = findSummaryView(view);
        if (summary == null) {
            return;
        }
        setVisible(summary, true);

        // Passing true here means the description keeps its layout's line settings and gets no
        // 5-line limit.
        bindScoreViews(view, entity,
                R.id.scoreLayout2,
                R.id.shoulder_text2,
                R.id.shoulder_level2,
                R.id.shoulder_desc2,
                R.id.shoulder_btn_desc2,
                true);

        // The explanation area and detail button are shown only after a result is bound.
        setVisible(view.findViewById(R.id.explain_root_layout2), true);
        setVisible(view.findViewById(R.id.action_btn_report_detail2), true);
    }

    /**
     * 绑定详情页视图
     *
     * @param view   Recovery View
     * @param entity 报告数据
     */
    private void bindResultView(View view,
                                RecoveryEntity entity) {
        // 隐藏空状态视图
        setVisible(view.findViewById(R.id.shoulder_layout_empty), false);

        // 显示评分相关视图
        setVisible(view.findViewById(R.id.status_root), true);
        // Shows the result block and keeps the empty placeholder hidden.
        setVisible(view.findViewById(R.id.shoulder_layout_result), true);

        // 绑定评分视图
        bindScoreViews(view, entity,
                R.id.scoreLayout,
                R.id.shoulder_text,
                R.id.shoulder_level,
                R.id.shoulder_desc,
                R.id.shoulder_btn_desc,
                false);
    }

    /**
     * 绑定评分相关视图
     *
     * @param view    Recovery View
     * @param entity  报告数据
     * @param chartId 图表视图 ID
     * @param scoreId 分数文本视图 ID
     * @param levelId 等级徽章视图 ID
     * @param titleId 标题视图 ID
     * @param descId  描述视图 ID
     * @param collapseDesc 为 false 时描述最多显示 5 行
     */
    private void bindScoreViews(View view,
                                RecoveryEntity entity,
                                int chartId,
                                int scoreId,
                                int levelId,
                                int titleId,
                                int descId,
                                boolean collapseDesc) {
        // Any of these views may be missing; each update below checks for null.
        CirclesProgressChart chart = view.findViewById(chartId);
        TextView scoreView = view.findViewById(scoreId);
        TextView levelView = view.findViewById(levelId);
        TextView titleView = view.findViewById(titleId);
        TextView descView = view.findViewById(descId);

        // A null score shows "--", leaves the chart and level unchanged, and still binds the text.
        Integer score = entity.getScore();

        // 更新图表（分数变化时播放动画）
        if (chart != null && score != null) {
            // The last animated score is kept as a tag on the chart. For example, binding 82 for
            // the first time animates for 600 ms; binding 82 again only sets the progress; binding
            // 70 afterwards animates again.
            Integer cached = (Integer) chart.getTag(R.id.tag_recovery_bound_score);
            chart.setBar1Progress(score);
            if (cached == null || !cached.equals(score)) {
                chart.setTag(R.id.tag_recovery_bound_score, score);
                chart.startAnimation(600L);
            }
        }

        // 更新分数文本
        if (scoreView != null) {
            // Shows "--" when there is no score yet.
            scoreView.setText(score != null ? String.valueOf(score) : "--");
        }

        // 更新等级徽章
        if (levelView != null && score != null) {
            // The level is mapped by getScoreLevelText.
            levelView.setText(getScoreLevelText(score));
        }

        // 更新标题
        if (titleView != null) {
            // The title is set and made visible even when the entity's title is null.
            titleView.setText(entity.getTitle());
            titleView.setVisibility(View.VISIBLE);
        }

        // 更新描述（合并 desc/suggest/encourage）
        if (descView != null) {
            // Joins the three text fields, skipping empty ones.
            String description = buildDescription(entity);
            descView.setText(description);
            descView.setVisibility(View.VISIBLE);
            
            // 最多显示 5 行
            if (!collapseDesc) {
                // When collapseDesc is false, the description is capped at 5 lines with a trailing
                // ellipsis; when true, the view keeps its existing line settings.
                descView.setMaxLines(5);
                descView.setEllipsize(android.text.TextUtils.TruncateAt.END);
            }
        }
    }

    /**
     * 获取评分等级文案资源ID
     *
     * @param score Recovery 评分
     * @return 等级文案资源ID
     */
    private int getScoreLevelText(int score) {
        // Each band includes its lower bound: 90 is excellent, 89 and 75 are good, 74 and 60 are
        // fair, and 59 or any negative value is poor.
        if (score >= 90) {
            return R.string.recovery_level_excellent;
        } else if (score >= 75) {
            return R.string.recovery_level_good;
        } else if (score >= 60) {
            return R.string.recovery_level_fair;
        } else {
            return R.string.recovery_level_poor;
        }
    }

    /**
     * 构建描述文本
     *
     * @param entity 报告数据
     * @return 合并后的描述
     */
    private String buildDescription(RecoveryEntity entity) {
        // For example, desc "A", a null suggest and encourage "C" give "A\nC"; if all three are
        // empty, the result is an empty string.
        StringBuilder sb = new StringBuilder();
        appendLine(sb, entity.getDesc());
        appendLine(sb, entity.getSuggest());
        appendLine(sb, entity.getEncourage());
        return sb.toString();
    }

    /**
     * 追加一行文本到 StringBuilder
     *
     * @param sb      StringBuilder
     * @param content 文本内容
     */
    private void appendLine(StringBuilder sb, String content) {
        // Null or empty parts are skipped, so no blank lines appear.
        if (content == null || content.isEmpty()) {
            return;
        }

        // Adds a newline only between parts, never before the first or after the last.
        if (sb.length() > 0) {
            sb.append('\n');
        }

        sb.append(content);
    }

    // ==================== Helper Methods ====================

    /** 查找报告视图（摘要页/详情页通用） */
    private View findReportView(View view) {
        // Tries R.id.report_view, then R.id.tv_desc, then R.id.shoulder_layout, and returns the
        // first one found, or null.
        View report = view.findViewById(R.id.report_view);
        if (report == null) {
            report = view.findViewById(R.id.tv_desc);
        }
        if (report == null) {
            report = view.findViewById(R.id.shoulder_layout);
        }
        return report;
    }

    /** 查找摘要视图（摘要页专用） */
    private View findSummaryView(View view) {
        // Tries R.id.report_view2, then R.id.shoulder_layout2.
        View summary = view.findViewById(R.id.report_view2);
        if (summary == null) {
            summary = view.findViewById(R.id.shoulder_layout2);
        }
        return summary;
    }

    /** 查找详情页内容（详情页专用） */
    private View findHeaderView(View view) {
        // Returns null when the layout has neither ID.
        View header = view.findViewById(R.id.content);
        if (header == null) {
            header = view.findViewById(R.id.header);
        }
        return header;
    }

    // ==================== Animation Methods ====================

    /**
     * 启动闪烁动画（生成中状态）
     *
     * @param view Recovery View
     */
    private void startBlink(View view) {
        // Layouts without dots skip the animation, and no loop is scheduled.
        ImageView dotsImage = view.findViewById(R.id.dots);
        if (dotsImage == null) {
            return;
        }
        // The loop starts from off, so the first tick turns the dots on.
        blinkOn = false;
        blinkRunnable = new Runnable() {
            @Override
            public void run() {
                blinkOn = !blinkOn;
                dotsImage.setImageResource(blinkOn ? R.drawable.icon_recovery_dots_on
                        : R.drawable.icon_recovery_dots_off);
                // Reschedules itself every 500 ms until stopBlink removes it.
                handler.postDelayed(this, 500);
            }
        };
        dotsImage.setImageResource(R.drawable.icon_recovery_dots_off);
        // The first tick runs on the next main-loop pass, then repeats every 500 ms.
        handler.post(blinkRunnable);
    }

    /**
     * 停止闪烁动画
     * 在页面销毁或状态切换时调用。
     */
    public void stopBlink() {
        // Removes the pending tick and clears the field, so calling this again does nothing.
        if (blinkRunnable != null) {
            handler.removeCallbacks(blinkRunnable);
            blinkRunnable = null;
        }
    }

    // ==================== Utility Methods ====================

    /**
     * 设置视图可见性
     *
     * @param view    目标视图
     * @param visible true - 显示, false - 隐藏
     */
    private void setVisible(View view, boolean visible) {
        if (view != null) {
            // Uses GONE rather than INVISIBLE, so hidden views take no layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 绑定点击事件
     *
     * @param view     目标视图
     * @param listener 点击监听器
     */
    private void bindClick(View view, ActionListener listener) {
        // Replaces any earlier listener on the button; the listener passed here is captured at
        // bind time.
        view.setOnClickListener(v -> onActionClick(listener, v));
    }

    /**
     * 处理点击事件（静态方法）
     *
     * @param listener 监听器
     * @param view     被点击的视图（未使用）
     */
    private static void onActionClick(ActionListener listener, View view) {
        // With a null listener, a click does nothing.
        if (listener != null) {
            listener.onAction();
        }
    }

    /**
     * 重置分数视图
     * 将所有分数相关视图恢复为初始状态。
     *
     * @param view Recovery View
     */
    private void resetScoreView(View view) {
        // Clearing the tag makes the next bindScoreViews animate even if it gets the same score.
        CirclesProgressChart chart = view.findViewById(R.id.scoreLayout);
        if (chart != null) {
            chart.setTag(R.id.tag_recovery_bound_score, null);
            chart.setBar1Progress(0);
        }

        TextView scoreView = view.findViewById(R.id.shoulder_text);
        TextView levelView = view.findViewById(R.id.shoulder_level);
        if (scoreView != null) {
            // Both the score and the level show the pending text until a result is bound.
            scoreView.setText(R.string.recovery_score_pending);
        }
        if (levelView != null) {
            levelView.setText(R.string.recovery_score_pending);
        }
    }

    /**
     * 显示评分结果
     *
     * @param view   Recovery View
     * @param entity 当前要展示的结果数据
     */
    public void showResult(View view, RecoveryEntity entity) {
        // Ignores a null view or a null entity.
        if (view == null || entity == null) {
            return;
        }
        // Any blink loop from GENERATING stops before the result is drawn.
        stopBlink();

        // Hides the optional sections first so that only the result area stays visible.
        hideOptionalViews(view);

        // 隐藏空状态视图，显示评分视图
        setVisible(view.findViewById(R.id.shoulder_layout_empty), false);
        // Unlike render, this always binds the non-"2" IDs and passes !detailView as collapseDesc,
        // so only the detail layout gets the 5-line limit.
        setVisible(view.findViewById(R.id.status_root), true);
        setVisible(view.findViewById(R.id.shoulder_layout_result), true);

        // 检测是详情页还是摘要页
        boolean detailView = view.findViewById(R.id.tv_desc) != null;

        // 绑定评分数据
        bindScoreViews(view, entity,
                R.id.scoreLayout,
                R.id.shoulder_text,
                R.id.shoulder_level,
                R.id.shoulder_desc,
                R.id.shoulder_btn_desc,
                !detailView);

        // 显示解释相关视图（仅摘要页）
        if (!detailView) {
            // The explanation area and detail button are shown only on the summary layout.
            setVisible(view.findViewById(R.id.action_btn_report_detail), true);
            setVisible(view.findViewById(R.id.explain_root_layout), true);
        }
    }

    /**
     * 重置 Recovery View 到初始状态
     *
     * @param view Recovery View
     */
    public void reset(View view) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        stopBlink();

        // Resets to the empty placeholder inside status_root, with the result, explanation and
        // detail button hidden.
        hideOptionalViews(view);

        // 显示空状态视图
        setVisible(view.findViewById(R.id.shoulder_layout_empty), true);
        // status_root stays visible so that the empty placeholder inside it can show.
        View statusRoot = view.findViewById(R.id.status_root);
        setVisible(statusRoot, true);

        // 隐藏评分视图
        setVisible(view.findViewById(R.id.shoulder_layout_result), false);

        // 隐藏解释相关视图
        setVisible(view.findViewById(R.id.explain_root_layout), false);
        // The explanation controls stay hidden until showResult runs again.
        setVisible(view.findViewById(R.id.action_btn_report_detail), false);

        // 重置分数显示
        resetScoreView(view);
    }

    /**
     * 释放资源
     * 在页面销毁时调用，停止动画并释放引用。
     */
    public void release() {
        // Only the blink loop is stopped; the Handler itself stays in place.
        stopBlink();
    }
}
