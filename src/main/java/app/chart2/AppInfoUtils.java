/*
 * Small Android helpers that look up an installed app's display label by package name, read this
 * app's own version name, and switch off the long-press tooltips on TabLayout tabs. Lookup
 * failures are swallowed and reported as an empty string rather than thrown.
 */
package app.chart2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public abstract class AppInfoUtils {
    public static String getAppLabel(Context context, String packageName) {
        //获取包管理器
        PackageManager pm = context.getPackageManager();
        String packageLabel = "";

        // Falls back to the empty string when the package manager does not know the package.
        try {
            packageLabel = pm.getApplicationLabel(
                    pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString();
        } catch (PackageManager.NameNotFoundException ignored) {}
        return packageLabel;
    }

    /**
     * Get the app version name.
     * <p>
     *
     * @param context
     *         The context.
     * @return the app version name.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 is enough because only versionName is read from the PackageInfo.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
  /**
   * Only tabs present at call time are changed, so call this after the tabs are added.
   */
  public static void disableTabTooltips(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = tab.view;
                tabView.setLongClickable(false); // 禁用长按事件
                // setTooltipText exists only from API 26, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabView.setTooltipText(null); // 清空 tooltip（8.0+）
                }
            }
        }
    }
}
