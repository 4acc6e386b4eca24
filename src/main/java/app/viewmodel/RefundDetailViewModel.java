/*
 * Loads one refund record through BuyerRefundModule and spreads it over bound fields: texts,
 * status-driven step and button visibility, the refund reason, logistics and up to three proof
 * pictures. A listener set by setDetailListener gets onCancel after a non-null record is bound and
 * onAction when the request fails. cancelRefund updates the texts and hides the cancel and
 * logistics controls once the server replies. The static binding adapters adjust margins, right
 * alignment and image urls on views in the layout.
 */
package app.viewmodel;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.base.LoginRedirectCallback;
import app.image.ScreenUtil;
import app.net.callback.ActionCallback;
import app.util.AppConstants;
import app.util.AppInfoUtils;
import app.util.PriceFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.RefundRecordDetailDTO;
import com.tortevio.sdk.module.consumer.refund.BuyerRefundModule;

import java.util.List;

/**
 * 
 * 类功能说明 退款详情viewModel操作类
 */
public class RefundDetailViewModel {

	/**
	 * 退款框标题描述
	 */
	public final ObservableField<String> descTitle = new ObservableField<String>();
	/**
	 * 用于退款解释的描述
	 */
	public final ObservableField<String> descMemo = new ObservableField<String>();
	
	/**
	 * 第一个状态文字的订单部隐藏
	 */
	public ObservableInt firstStepVisible = new ObservableInt(View.GONE);

    /**
	 * 第二个状态文字的订单部隐藏
	 */
    public ObservableInt secondStepVisible = new ObservableInt(View.GONE);

    /**
	 * 第三个状态文字的订单部隐藏
	 */
    public ObservableInt thirdStepVisible = new ObservableInt(View.GONE);

	/**
	 * 退货方式
	 */
	public ObservableField<String> refundTypeName = new ObservableField<>();
	/**
	 * 退款金额
	 */
	public ObservableField<String> refundFee = new ObservableField<>();
	/**
	 * 退款原因
	 */
	public ObservableField<String> reasonType = new ObservableField<>();
	/**
	 * 退款原因的说明
	 */
	public ObservableField<String> reason = new ObservableField<>();
	/**
	 * 物流公司和物流单号
	 */
	public ObservableField<String> logisticsInfo = new ObservableField<>();


	
	/**
	 * Made visible by bindRefundReason when the record carries a logistics id; no method shown
	 * here hides it.
	 */
	public ObservableInt logisticsVisible = new ObservableInt(View.GONE);

	/**
	 * 第一张图片是否可见。默认隐藏
	 */
	public ObservableInt pic1Visible = new ObservableInt(View.GONE);
	
	/**
	 * 第二张图是否可见
	 */
	public ObservableInt pic2Visible = new ObservableInt(View.GONE);


	/**
	 * 取消退款的按钮是否可见
	 */
	public ObservableInt cancelButtonVisible = new ObservableInt(View.VISIBLE);
	/**
	 * 退货单号
	 */
	public ObservableField<String> showNo = new ObservableField<>();

	/**
	 * 第三张图是否可见
	 */
	public ObservableInt pic3Visible = new ObservableInt(View.GONE);
	
	/**
	 * 图片容器的可见性
	 */
	public ObservableInt picsContainerVisible = new ObservableInt(View.GONE);
	
	/**
	 * 退款凭证的三张图的url
	 */
	
	public ObservableField<String> pic1Url = new ObservableField<String>();

	
	/**
	 * Filled by bindPics from the second url of the list.
	 */
	public ObservableField<String> pic2Url = new ObservableField<String>();
	
	/**
	 * Filled by bindPics from the third url of the list.
	 */
	public ObservableField<String> pic3Url = new ObservableField<String>();
	


	/**
	 * Shown for statuses 1, 2 and 5 and hidden after a successful cancel.
	 */
	public ObservableInt logisticsFormVisible = new ObservableInt(View.GONE);

	/**
	 * 得到数据后的回调
	 */
	private ActionCallback detailListener = null;

	/**
	 * 退款详情数据
	 */
	public RefundRecordDetailDTO refundDetail;

	public ObservableBoolean showDetail = new ObservableBoolean(true);

    /**
     * 是否展示仲裁之类的按钮
     */
    public ObservableBoolean showRefundAction = new ObservableBoolean(false);

	/**
	 * 原因区域是否可见
	 */
	public ObservableInt reasonVisible = new ObservableInt(View.GONE);


	/**
	 * 产品主图
	 */
	public ObservableField<String> mainPic = new ObservableField<String>();


	/**
	 * 产品主标题
	 */
	public ObservableField<String> title = new ObservableField<String>();

	/**
	 * SKU product name
	 */
	public ObservableField<String> skuName = new ObservableField<String>();


	/**
	 * Context for the request callbacks.
	 */
	private BaseActivity activity;

	public RefundDetailViewModel(BaseActivity activity) {
		super();
		this.activity = activity;
	}


	/**
	 * 加载退款详情数据
	 *
	 * @param id 退货表id
	 */
	public void loadRefundDetail(long id) {
		// The result is stored even when null, so getRefundDetail and getRefundStatus reflect it;
		// bindRefundDetail then ignores a null record and the listener is not called.
		LoginRedirectCallback<RefundRecordDetailDTO> callback = new LoginRedirectCallback<RefundRecordDetailDTO>(activity) {
			@Override
			protected void onSuccess(RefundRecordDetailDTO fetchData) {
				RefundDetailViewModel.this.refundDetail = fetchData;
				bindRefundDetail(fetchData);
			}

			@Override
			protected void handleErrorCode(ErrorCode errorCode) {
				if (detailListener != null) {
					detailListener.onAction();
				}
			}
		};
		BuyerRefundModule.getInstance().getRefundDetail(id, callback);
	}


	/**
	 * 绑定详情数据。其余不在主列表变化的，在此获取
	 *
	 * @param fetchData 退货服务器获取的数据
	 */
	private void bindRefundDetail(RefundRecordDetailDTO fetchData) {
		// Texts are set first, then status visibility, reason and pictures; the listener hears
		// onCancel only after all of these are bound.
		if (fetchData != null) {
			this.descTitle.set(fetchData.getDescTitle());
			this.descMemo.set(fetchData.getDescMemo());
			this.showNo.set(fetchData.getShowNo());
			this.mainPic.set(fetchData.getPic());
			this.title.set(fetchData.getTitle());
			this.skuName.set(fetchData.getSkuName());
			updateStatusVisibility(fetchData.isArbitration(), fetchData.getRefundStatus(), fetchData.getRefundType());
			bindRefundReason(fetchData);
			bindPics(fetchData.getPics());
			if (detailListener != null) {
				detailListener.onCancel();
			}
		}
	}


	/**
	 * 绑定退款信息
	 *
	 * @param fetchData
	 */
	private void bindRefundReason(RefundRecordDetailDTO fetchData) {
		if (fetchData != null) {
			// refundType is 1-based, so type 1 reads REFUND_TYPE_NAMES[0]. A value out of range leaves the
			// previous name in place.
			int type = fetchData.getRefundType() - 1;
			if (type >= 0 && type < AppConstants.RefundTypes.REFUND_TYPE_NAMES.length) {
				refundTypeName.set(AppConstants.RefundTypes.REFUND_TYPE_NAMES[type]);
			}
			refundFee.set(PriceFormatter.formatCents(fetchData.getRefundFee()));
			reasonType.set(fetchData.getReasonType());
			if (fetchData.getReason() == null) {
				reasonVisible.set(View.GONE);
			} else {
				reasonVisible.set(View.VISIBLE);
				reason.set(fetchData.getReason());
			}
			// Shown as name, a space, then the id; the name is not checked, so a null name shows
			// as "null".
			if (fetchData.getLogisticsId() != null) {
				logisticsVisible.set(View.VISIBLE);
				logisticsInfo.set(fetchData.getLogisticsName() + " " + fetchData.getLogisticsId());
			}
		}
	}


	/**
	 * 绑定图片
	 *
	 * @param list
	 */
	private void bindPics(List<String> list) {
		// Only the first three urls are used; for a list of four, three pictures show and the
		// fourth is dropped. The container appears as soon as the list has one url.
		if (list != null) {
			int size = list.size();
			if (size > 0) {
                picsContainerVisible.set(View.VISIBLE);
            }
            for (int i = 0; i < size; i++) {
				switch (i) {
				case 0:
					pic1Visible.set(View.VISIBLE);
					pic1Url.set(list.get(i));
					break;
				case 1:
					pic2Visible.set(View.VISIBLE);
					pic2Url.set(list.get(i));
					break;
				case 2:
					pic3Visible.set(View.VISIBLE);
					pic3Url.set(list.get(i));
					break;

				default:
					break;
				}
            }
        }
    }

	/**
	 * 根据退款状态，更新状态按钮的显示
	 *
	 * @param status
	 */
	private void updateStatusVisibility(boolean arbitration, int status, int refundType) {
		// Maps status to controls, e.g. status 2 without arbitration shows steps one and three and
		// hides step two. Arbitration hides step one and, for status 1, the cancel button.
		// Statuses 3, 4, 6 and 7 only hide the cancel button, and other values change nothing
		// here.
		switch (status) {
		case 1:
            //取消退款
            cancelButtonVisible.set(arbitration?View.GONE: View.VISIBLE);
			//第一个步骤
			setStepVisibility(arbitration?View.GONE:View.VISIBLE, View.GONE, View.GONE);
            break;
		case 2:
            setStepVisibility(arbitration? View.GONE:View.VISIBLE, View.GONE, View.VISIBLE);
			break;
		case 3:
		case 4:
			cancelButtonVisible.set(View.GONE);
			break;
        case 5:
			setStepVisibility(arbitration?View.GONE:View.VISIBLE, View.VISIBLE, View.GONE);
			break;
		case 6:
			cancelButtonVisible.set(View.GONE);
			break;
		case 7:
			cancelButtonVisible.set(View.GONE);
			break;
		default:
			break;
		}
		//状态为1、2、5时显示物流填写区域
		if(status==1
                ||status==2
                ||status==5){
            logisticsFormVisible.set(View.VISIBLE);
        }
	}

	/**
	 * Sets the three step views together, in step order.
	 */
	private void setStepVisibility(int firstVisibile, int secondVisible, int thirdVisible) {
		firstStepVisible.set(firstVisibile);
		secondStepVisible.set(secondVisible);
		thirdStepVisible.set(thirdVisible);
	}

	/**
	 * Applies only when the view sits in a LinearLayout; the value is truncated to whole pixels,
	 * e.g. 12.7 becomes 12. Setting the params again makes the view lay out anew.
	 */
	@BindingAdapter("android:layout_marginTop")
	public static void setLayoutMarginTop(View view, float topMargin) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if (layoutParams instanceof LinearLayout.LayoutParams) {
					LinearLayout.LayoutParams margin = (LinearLayout.LayoutParams) layoutParams;
					margin.topMargin = (int) topMargin;
					view.setLayoutParams(margin);
				}
	}
	/**
	 * Same as the top margin, but only for views inside a RelativeLayout.
	 */
	@BindingAdapter("android:layout_marginRight")
	public static void setLayoutMarginRight(View view, float rightMargin) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if (layoutParams  instanceof RelativeLayout.LayoutParams) {
					RelativeLayout.LayoutParams margin = (RelativeLayout.LayoutParams) layoutParams;
					margin.rightMargin = (int) rightMargin;
					view.setLayoutParams(margin);
				}
	}
	/**
	 * Only adds the rule; false leaves any existing right alignment in place.
	 */
	@BindingAdapter("android:layout_alignParentRight")
	public static void setLayoutAlignParentRight(View view, boolean alignRight) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if(alignRight&& layoutParams instanceof RelativeLayout.LayoutParams){
			RelativeLayout.LayoutParams margin = (RelativeLayout.LayoutParams) layoutParams;
			margin.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			view.setLayoutParams(margin);
		}
	}

	@SuppressWarnings({"unused"})
	@BindingAdapter("loadRefundDeatilImage")
	public static void setRefundDetailImage(SimpleDraweeView view, String url) {
		// Loads only for a visible view and a non-blank url, appending a size suffix chosen from
		// the view's current width.
		if (view != null && url != null && url.trim().length() != 0) {
			if (view.getVisibility() == View.VISIBLE) {
				view.setImageURI(Uri.parse(url + ScreenUtil.getImageSuffixForWidth(view.getWidth())));
			}
		}
	}

	/**
	 * 设置退款详情加载后的回调
	 *
	 * @param listener
	 */
	public void setDetailListener(ActionCallback listener) {
		this.detailListener = listener;
    }

    /**
     * 获取当前退货状态，无数据时返回-1
     *
     * @return
     */
    public int getRefundStatus() {
        // -1 stands for no record yet.
        int status = -1;
        if (refundDetail != null) {
            status = refundDetail.getRefundStatus();
        }
        return status;
	}

	/**
	 * 获取单个页面数据
	 *
	 * @return
	 */
	public RefundRecordDetailDTO getRefundDetail() {
		return this.refundDetail;
	}

	/**
	 * 取消退款
	 *
	 * @param refundId
	 */
	public void cancelRefund(long refundId) {
		// Only the local texts and controls change on a non-null reply; refundDetail keeps its old
		// status.
		LoginRedirectCallback<ActionDTO> callback = new LoginRedirectCallback<ActionDTO>(activity) {
			@Override
			protected void onSuccess(ActionDTO fetchData) {
				if (fetchData != null) {
                    RefundDetailViewModel.this.descTitle.set("您已取消退款");
                    RefundDetailViewModel.this.descMemo.set("谢谢您的理解，欢迎您下次光临");
                    logisticsFormVisible.set(View.GONE);
                    cancelButtonVisible.set(View.GONE);
                }
            }
        };
        BuyerRefundModule.getInstance().cancelRefundApplication(refundId, callback);
    }

	public List<String> getPics() {
		// Null before a record has loaded.
		return refundDetail != null ? refundDetail.getPics() : null;
	}

    /**
     * 打开商品详情页
     */
    public void openProductDetail(View view) {
        // Opens the product page by a deep link only for a positive item id;
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
        if (refundDetail != null && refundDetail.getItemId() > 0) {
            String url = "tortevio://fanmeihost/product_detail?product_id=" + refundDetail.getItemId();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppInfoUtils.appContext.startActivity(intent);
        }
    }
}
