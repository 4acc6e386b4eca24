/*
 * Fills the menu block of the detail screen. The constructor looks up the title, background image
 * and list container in the given activity. bindMenu writes the block's title, loads its picture,
 * and appends one inflated title row per sub-menu followed by one row per content line. A null
 * activity is logged and leaves every view null, and bindMenu then only logs.
 */
package detail;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ScreenUtil;
import app.util.FileLogger;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;

import java.util.List;

/**
 * 详情页的菜单部分
 */
public class MenuSection {
    private static final String tag = MenuSection.class.getSimpleName();
    private Activity activity;
    private LinearLayout menuListLayout;
    private TextView menuTitleView;
    private SimpleDraweeView menuTitleBgImage;

    public MenuSection(Activity activityDetailActivity) {
        if (activityDetailActivity == null) {
            FileLogger.getInstance().logError(tag, "activityDetailActivity is null");
        } else {
            this.activity = activityDetailActivity;
            menuTitleView = (TextView) activity.findViewById(R.id.menuTitle);
            menuTitleBgImage = (SimpleDraweeView) activity.findViewById(R.id.menuTitleBg);
            menuListLayout = (LinearLayout) activity.findViewById(R.id.menuList);
        }
    }

    public void bindMenu(ActivityDetailDTO.MenuBlock menuBlock) {
        if (menuBlock == null || activity == null) {
            FileLogger.getInstance().logError(tag, "悦享菜单信息获取失败,menuBlock=" + menuBlock
                    + ",activity=" + activity);
        } else {
            String picUrl = menuBlock.getPicUrl();
            if (!TextUtils.isEmpty(picUrl)) {
                // The image URL gets a suffix chosen from the screen width in pixels before it is
                // loaded.
                menuTitleBgImage.setImageURI(Uri.parse(picUrl + ScreenUtil.getImageSuffixForWidth(ScreenUtil.getScreenWidth(activity))));
            }
            menuTitleView.setText(menuBlock.getTitle());

            List<ActivityDetailDTO.SubMenu> subMenuList = menuBlock.getSubMenuList();
            // A null sub-menu list is treated as empty; null entries inside it are skipped.
            int itemCount = subMenuList == null ? 0 : subMenuList.size();
            for (int index = 0; index < itemCount; index++) {
                ActivityDetailDTO.SubMenu subMenu = subMenuList.get(index);
                if (subMenu != null) {
                    View menuTitleItem = LayoutInflater.from(this.activity).inflate(R.layout.item_submenu_title, null);
                    TextView subTitleText = (TextView) menuTitleItem.findViewById(R.id.subMenuTitle);
                    subTitleText.setText(subMenu.getTitle());
                    // Rows are appended to whatever the list layout already holds, so each
                    // bindMenu call adds another full set.
                    menuListLayout.addView(menuTitleItem);

                    if (subMenu.getContent() != null) {
                        // Each content line becomes its own row: "A\nB" gives two rows, while
                        // split drops trailing empty lines, so "A\n" gives one.
                        String[] contentList = subMenu.getContent().split("\n");
                        int contentCount = contentList == null ? 0 : contentList.length;
                        for (int contentIndex = 0; contentIndex < contentCount; contentIndex++) {
                            View contentItem = LayoutInflater.from(this.activity).inflate(R.layout.item_submenu_content, null);
                            TextView contentView = (TextView) contentItem.findViewById(R.id.menuContent);
                            contentView.setText(contentList[contentIndex]);
                            menuListLayout.addView(contentItem);
                        }
                    }
                }
            }
        }
    }
}
