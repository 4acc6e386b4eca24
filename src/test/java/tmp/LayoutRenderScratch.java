package tmp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tortevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

/** Throwaway: renders the layouts whose click targets were fixed and prints their sizes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LayoutRenderScratch {

    private Context context;
    private LayoutInflater inflater;
    private int failures;

    @Test
    public void render() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = new ContextThemeWrapper(activity, R.style.AppTheme);
        inflater = LayoutInflater.from(context);

        // home product card
        ViewDataBinding b = inflate(R.layout.item_product_recommend);
        setModel(b, "setViewModel", new app.viewmodel.ProductCardViewModel(activity, product()));
        show("item_product_recommend", b, 1080, new String[]{"contentArea"});

        // SKU dialog
        b = inflate(R.layout.layout_product_sku_list);
        show("layout_product_sku_list-nomodel", b, 1080,
                new String[]{"addToCartView", "quantityView", "buyButton", "cancelButton"});
        b = inflate(R.layout.layout_product_sku_list);
        app.refundmodel.OrderSkuViewModel skuVm = new app.refundmodel.OrderSkuViewModel();
        skuVm.title.set("样品商品");
        skuVm.selectedBuyNumText.set("1");
        skuVm.priceText.set("99.00元");
        setModel(b, "setViewModel", skuVm);
        show("layout_product_sku_list", b, 1080,
                new String[]{"addToCartView", "quantityView", "buyButton", "cancelButton"});

        // cart row, edit mode
        b = inflate(R.layout.item_shopping_car);
        app.viewmodel.CartItemViewModel cartVm = new app.viewmodel.CartItemViewModel(activity, null);
        cartVm.title.set("样品商品");
        cartVm.skuName.set("红色 L");
        cartVm.priceText.set("99.00元 X1");
        cartVm.quantityText.set("1");
        cartVm.limitText.set("限购3件");
        cartVm.setEditMode(true);
        setModel(b, "setViewModel", cartVm);
        show("item_shopping_car", b, 1080, new String[]{"selectButton", "productImage", "infoLayout",
                "editLayout", "decreaseButton", "increaseButton"});

        b = inflate(R.layout.item_clean_invalide_shopping_car);
        setModel(b, "setViewModel", new app.viewmodel.CartVisibilityViewModel());
        show("item_clean_invalide_shopping_car", b, 1080, new String[]{"mboundView1"});

        b = inflate(R.layout.databind_continue_to_pay_sku);
        text(b, "title", "样品商品");
        text(b, "subtitle", "红色 L");
        text(b, "price", "99.00元  x1");
        show("databind_continue_to_pay_sku", b, 1080, new String[]{"payLayout", "removeLayout"});

        b = inflate(R.layout.databind_order_buy_normal_sku);
        show("databind_order_buy_normal_sku-nomodel", b, 1080,
                new String[]{"minusButton", "plusButton", "skuPanel", "quantityText"});
        b = inflate(R.layout.databind_order_buy_normal_sku);
        app.viewmodel.OrderItemViewModel orderVm = new app.viewmodel.OrderItemViewModel(
                new com.tortevio.eden.common.dto.SkuOrderPayDTO(), null);
        orderVm.itemTitle.set("样品商品");
        orderVm.skuName.set("红色 L");
        orderVm.priceText.set("99.00元");
        setModel(b, "setViewModel", orderVm);
        show("databind_order_buy_normal_sku", b, 1080,
                new String[]{"minusButton", "plusButton", "skuPanel", "quantityText"});

        b = inflate(R.layout.item_home_celebrity);
        text(b, "titleText", "生活家");
        text(b, "nameText", "名字");
        show("item_home_celebrity", b, 1080, new String[]{"root", "favoriteCheck"});

        b = inflate(R.layout.item_subject_product_block);
        text(b, "mboundView2", "样品商品");
        text(b, "priceView", "99.00 元");
        show("item_subject_product_block", b, 1080, new String[]{"rootLayout", "actionView"});

        b = inflate(R.layout.item_mine_product);
        text(b, "mboundView2", "样品商品");
        text(b, "mboundView3", "99.00 元");
        show("item_mine_product", b, 1080, new String[]{"container", "selectCheckBox", "removeButton"});

        assertTrue(failures + " clickable views without size or word", failures == 0);
    }

    private com.tortevio.eden.common.dto.ProductDTO product() {
        com.tortevio.eden.common.dto.ProductDTO p = new com.tortevio.eden.common.dto.ProductDTO();
        try {
            p.getClass().getMethod("setProductShortTitle", String.class).invoke(p, "样品商品");
            p.getClass().getMethod("setMinPriceCent", long.class).invoke(p, 9900L);
        } catch (Exception e) {
            System.out.println("product setters: " + e);
        }
        return p;
    }

    private ViewDataBinding inflate(int layout) {
        ViewDataBinding b = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
        b.executePendingBindings();
        return b;
    }

    private void setModel(ViewDataBinding b, String setter, Object model) throws Exception {
        for (java.lang.reflect.Method m : b.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0].isInstance(model)) {
                m.invoke(b, model);
            }
        }
        b.executePendingBindings();
    }

    private View field(ViewDataBinding b, String name) throws Exception {
        Field f = b.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (View) f.get(b);
    }

    private void text(ViewDataBinding b, String name, String text) throws Exception {
        ((TextView) field(b, name)).setText(text);
    }

    private void show(String name, ViewDataBinding b, int width, String[] clickable) throws Exception {
        View root = b.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        System.out.println("== " + name + " " + root.getWidth() + "x" + root.getHeight());
        for (String c : clickable) {
            View v = field(b, c);
            String word = v instanceof TextView ? " text=\"" + ((TextView) v).getText() + "\"" : "";
            boolean shown = v.isShown();
            System.out.println("   " + c + " (" + v.getClass().getSimpleName() + ") "
                    + v.getWidth() + "x" + v.getHeight() + (shown ? "" : " [not shown]")
                    + " clickListener=" + v.hasOnClickListeners() + word
                    + (v instanceof ViewGroup ? " children=" + ((ViewGroup) v).getChildCount() : ""));
            if (shown && (v.getWidth() <= 0 || v.getHeight() <= 0)) {
                failures++;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.LTGRAY);
        root.draw(canvas);
        File png = new File("/tmp/render/" + name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
