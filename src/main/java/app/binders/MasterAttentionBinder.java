/*
 * Shows one expert card with avatar, name, title, labels and a follow button, and lets a logged-in
 * user follow or unfollow. The holder keeps the bound MasterDTO. A tap on the follow button
 * changes the button's look at once and sends the request through ConcernModule. The callbacks
 * then set the DTO's attention flag and redraw the button from it. Row clicks go to the listener
 * set on the binder through setClickListener.
 */
package app.binders;

import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.viewgroup.WordWrapLinerLayout;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.MasterDTO;
import com.tortevio.sdk.module.consumer.concern.ConcernModule;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BaseBinder;
import app.base.LoginRedirectCallback;
import app.callback.ItemSelectListener;
import app.image.ScreenUtil;
import app.util.AppInfoUtils;

import java.util.List;

import retrofit2.Call;

/**
 * 大师关注
 */
public class MasterAttentionBinder extends BaseBinder<BinderViewType> {

    /**
     * Read when a row is clicked, not at bind time, so a listener set after binding still takes
     * effect.
     */
    private ItemSelectListener<MasterDTO> clickListener;
    private MasterDTO master;
    private BaseActivity activity;

    public MasterAttentionBinder(BaseActivity activity, MasterDTO master) {
        super(activity, BinderViewType.COMMENT_ITEM);
        this.activity = activity;

        this.master = master;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gastronome;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        MasterViewHolder holder = new MasterViewHolder(view);
        // A new holder is filled here and filled again by bindViewHolder with the same master.
        holder.bind(master);
        return holder;
    }

    public void setClickListener(ItemSelectListener<MasterDTO> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MasterViewHolder)
            ((MasterViewHolder)holder).bind(master);
    }

    private final class MasterViewHolder extends RecyclerView.ViewHolder{
        private View rootView;
        private SimpleDraweeView avatarView;
        private TextView nameView;
        private TextView descView;
        private ImageView verifiedIcon;
        private WordWrapLinerLayout labelList;
        private TextView attentionButton;
        /**
         * The DTO last bound. The follow callbacks read and change it through
         * MasterViewHolder.this, so they act on the master bound when the response arrives.
         */
        private MasterDTO master = null;

        public MasterViewHolder(View view) {
            super(view);
            rootView = view;
            avatarView = (SimpleDraweeView) view.findViewById(R.id.gastrononeHeadIcon);
            nameView = (TextView) view.findViewById(R.id.gastronomeName);
            descView = (TextView) view.findViewById(R.id.gastronomeDescription);
            verifiedIcon = (ImageView) view.findViewById(R.id.v_icon);
            labelList = (WordWrapLinerLayout) view.findViewById(R.id.labelList);
            attentionButton = (TextView) view.findViewById(R.id.attention);
        }

        public void bind(MasterDTO master){

            // A null master leaves every view as it was.
            if(master != null){
                this.master = master;
                if (master.getAvatar() != null)
                    avatarView.setImageURI(Uri.parse(master.getAvatar() + ScreenUtil.getImageSuffixForWidth(avatarView.getWidth())));
                // 设置名字
                nameView.setText(master.getName());
                // 设置描述
                descView.setText(master.getTitle());

                // 设置标签
                List<String> labels = master.getLabels();
                // Labels are rebuilt on each bind, and old label views are removed first so a
                // rebind does not duplicate them. An empty or null list hides the whole row.
                if(labels != null && labels.size() > 0){
                    labelList.setVisibility(View.VISIBLE);
                    labelList.removeAllViews();
                    for(int i = 0 ; i < labels.size() ; i++){
                        // Inflated with no parent, so the label root's own layout params are
                        // dropped and the container's defaults apply.
                        View view = LayoutInflater.from(AppInfoUtils.appContext).inflate(R.layout.item_label, null);
                        TextView tv = (TextView) view.findViewById(R.id.label);
                        tv.setText(labels.get(i));
                        labelList.addView(view);
                    }
                }else{
                    labelList.setVisibility(View.GONE);
                }
                updateAttentionButton(this.master);
                attentionButton.setOnClickListener(attentionClickListener);
                // The button is shown only to logged-in users. Login state is checked on each
                // bind, not observed.
                if (UserModule.getInstance().isLogin()) {
                    attentionButton.setVisibility(View.VISIBLE);
                } else {
                    attentionButton.setVisibility(View.GONE);
                }
                bindItemClick(master);
            }

        }

        private void bindItemClick(final MasterDTO master) {
            if (rootView != null) {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onSelect(master);
                        }
                    }
                });
            }
        }

        private void updateAttentionButton(MasterDTO master){
            if(master != null){
                if(master.isAttention()){
                    // The followed and not-followed states each set background, text and text
                    // color together. updateAttentionButton and toggleAttention must use the same
                    // three values for each state.
                    attentionButton.setBackgroundResource(R.drawable.shape_border_e03335);
                    attentionButton.setText("已关注");
                    attentionButton.setTextColor(Color.parseColor("#e03335"));
                }else{
                    attentionButton.setBackgroundResource(R.drawable.shape_red_bg);
                    attentionButton.setText("+ 关注");
                    attentionButton.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }
        View.OnClickListener attentionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's field, not a captured DTO, so it toggles whichever master is
                // currently bound.
                toggleAttention(master);
            }
        };
        private void toggleAttention(MasterDTO master){
            // Each callback confirms the change on success and restores the opposite state on
            // failure, always by writing the flag and redrawing from it. Example: tapping an
            // unfollowed master shows the followed look at once; if the call fails, the flag is
            // set false and the button returns to the follow look.
            LoginRedirectCallback<Boolean> attendCallback = new LoginRedirectCallback<Boolean>(activity) {
                @Override
                public void onFailure(Call<Result<Boolean>> call, Throwable t) {
                    MasterViewHolder.this.master.setAttention(false);
                    updateAttentionButton(MasterViewHolder.this.master);
                }

                @Override
                protected void onSuccess(Boolean b) {
                    MasterViewHolder.this.master.setAttention(true);
                    updateAttentionButton(MasterViewHolder.this.master);
                }
            };
            LoginRedirectCallback<Boolean> unattendCallback = new LoginRedirectCallback<Boolean>(activity) {
                @Override
                public void onFailure(Call<Result<Boolean>> call, Throwable t) {
                    MasterViewHolder.this.master.setAttention(true);
                    updateAttentionButton(MasterViewHolder.this.master);
                }

                @Override
                protected void onSuccess(Boolean b) {
                    MasterViewHolder.this.master.setAttention(false);
                    updateAttentionButton(MasterViewHolder.this.master);
                }
            };


            // 操作: 1 关注, 2 取消关注
            if(master.isAttention()){
                attentionButton.setBackgroundResource(R.drawable.shape_red_bg);
                attentionButton.setText("+ 关注");
                attentionButton.setTextColor(Color.parseColor("#ffffff"));
                ConcernModule.getInstance().attentionProduct(master.getId(), 2, 2, unattendCallback);
            }else{
                attentionButton.setBackgroundResource(R.drawable.shape_border_e03335);
                attentionButton.setText("已关注");
                attentionButton.setTextColor(Color.parseColor("#e03335"));
                ConcernModule.getInstance().attentionProduct(master.getId(), 1, 2, attendCallback);
            }

        }
    }

}
