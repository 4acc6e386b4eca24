/*
 * Shows a help screen made of four collapsible question sections plus an entry that opens
 * OtherQuestionActivity. onCreate inflates the layout, binds the views, sets the title and then
 * builds the animations; that order matters because the animation listeners reach into the bound
 * views. A tap on a section's title or indicator lands in onClick, which flips that section's
 * expanded flag and starts its expand or collapse animation on the content panel. The animation's
 * listener then shows or hides the panel, swaps the title background and turns the indicator. Each
 * section owns its own flag and pair of slide animations, while the two indicator rotations are
 * shared by all sections.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

/**
 * 帮助反馈
 */

public class HelpAndFeedbackActivity extends BaseActivity {
	
	/**
	 * Open state of each section, all closed at start; expanded1 tracks the unsuffixed views, and
	 * expanded2 to expanded4 track the views with suffixes 1 to 3.
	 */
	private boolean expanded1 = false;
	private boolean expanded2 = false;
	private boolean expanded3 = false;
	private boolean expanded4 = false;
	
	/**
	 * Each section has its own expand and collapse instances loaded from the same two resources,
	 * because every instance carries a listener that names that section's views.
	 */
	private Animation expandAnim = null;
    private Animation collapseAnim = null;
    
    private Animation expandAnim1 = null;
    private Animation collapseAnim1 = null;
    
    private Animation expandAnim2 = null;
    private Animation collapseAnim2 = null;
    
    private Animation expandAnim3 = null;
    private Animation collapseAnim3 = null;
	
    /**
     * Assigned by the binder during ButterKnife.bind in onCreate and cleared by its unbind; they
     * are package-visible so the binder can write them.
     */
    @Bind(R.id.question_apply_service_indicator)
	ImageView questionApplyServiceIndicator;
    @Bind(R.id.question_apply_service_title)
	RelativeLayout questionApplyServiceTitle;
    @Bind(R.id.question_apply_service_content)
	LinearLayout questionApplyServiceContent;
    @Bind(R.id.question_apply_service_indicator1) 
	ImageView questionApplyServiceIndicator1;
    @Bind(R.id.question_apply_service_title1) 
	RelativeLayout questionApplyServiceTitle1;
    @Bind(R.id.question_apply_service_content1) 
	LinearLayout questionApplyServiceContent1;
    @Bind(R.id.question_apply_service_indicator2) 
	ImageView questionApplyServiceIndicator2;
    @Bind(R.id.question_apply_service_title2) 
	RelativeLayout questionApplyServiceTitle2;
    @Bind(R.id.question_apply_service_content2) 
	LinearLayout questionApplyServiceContent2;
    
    @Bind(R.id.question_apply_service_indicator3) 
	ImageView questionApplyServiceIndicator3;
    @Bind(R.id.question_apply_service_title3) 
	RelativeLayout questionApplyServiceTitle3;
    @Bind(R.id.question_apply_service_content3) 
	LinearLayout questionApplyServiceContent3;
    
    /**
     * Shared by all four indicators, so only one rotation instance of each kind exists however
     * many sections are animating.
     */
    private Animation rotateForward = null;
    private Animation rotateBackward = null;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_feedback);
		// Binding has to follow setContentView so the ids exist, and precede initAnimations
		// because the listeners read these fields when they fire.
		ButterKnife.bind(this);
		setTitle("帮助与反馈");
		initAnimations();
	}
	
	/**
	 * Loads ten animations from resources and attaches listeners to the eight slide animations;
	 * the two rotations get no listener and are only started from inside those listeners.
	 */
	private void initAnimations() {
        // 初始化展开和收起动画
        expandAnim = AnimationUtils.loadAnimation(this, R.anim.translate_vertical_0_100);
        collapseAnim = AnimationUtils.loadAnimation(this, R.anim.translate_vertical_100_0);
        
        expandAnim1 = AnimationUtils.loadAnimation(this, R.anim.translate_vertical_0_100);
        collapseAnim1 = AnimationUtils.loadAnimation(this, R.anim.translate_vertical_100_0);
        
        expandAnim2 = AnimationUtils.loadAnimation(this, R.anim.translate_vertical_0_100);
        collapseAnim2 = AnimationUtils.loadAnimation(this, R.anim.translate_vertical_100_0);
        
        expandAnim3 = AnimationUtils.loadAnimation(this, R.anim.translate_vertical_0_100);
        collapseAnim3 = AnimationUtils.loadAnimation(this, R.anim.translate_vertical_100_0);

        // 初始化指示器旋转动画
        rotateForward = AnimationUtils.loadAnimation(this, R.anim.rotate_0_180);
        rotateBackward = AnimationUtils.loadAnimation(this, R.anim.rotate_180_0);

        // 设置展开动画监听器
        expandAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            	questionApplyServiceContent.setVisibility(View.VISIBLE);
            	questionApplyServiceTitle.setBackgroundResource(R.drawable.selector_button_up_corners);
            	questionApplyServiceIndicator.startAnimation(rotateForward);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            	
            }
        });
        // Collapsing keeps the panel visible while it slides, and only hides it and restores
        // selector_round_button once the animation ends; hiding it at the start would cut the
        // slide off.
        collapseAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            	questionApplyServiceIndicator.startAnimation(rotateBackward);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	questionApplyServiceContent.setVisibility(View.GONE);
                questionApplyServiceTitle.setBackgroundResource(R.drawable.selector_round_button);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            	
            }
        });
        
        // Same expand and collapse handling as the unsuffixed section, repeated for the views with
        // suffix 1; the sections with suffixes 2 and 3 follow the same pattern below.
        expandAnim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            	questionApplyServiceContent1.setVisibility(View.VISIBLE);
            	questionApplyServiceTitle1.setBackgroundResource(R.drawable.selector_button_up_corners);
                questionApplyServiceIndicator1.startAnimation(rotateForward);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            	
            }
        });
        collapseAnim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            	questionApplyServiceIndicator1.startAnimation(rotateBackward);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	questionApplyServiceContent1.setVisibility(View.GONE);
            	questionApplyServiceTitle1.setBackgroundResource(R.drawable.selector_round_button);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            	
            }
        });
        expandAnim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            	questionApplyServiceContent2.setVisibility(View.VISIBLE);
            	questionApplyServiceTitle2.setBackgroundResource(R.drawable.selector_button_up_corners);
                questionApplyServiceIndicator2.startAnimation(rotateForward);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            	
            }
        });
        collapseAnim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            	questionApplyServiceIndicator2.startAnimation(rotateBackward);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	questionApplyServiceContent2.setVisibility(View.GONE);
            	questionApplyServiceTitle2.setBackgroundResource(R.drawable.selector_round_button);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            	
            }
        });
        expandAnim3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            	questionApplyServiceContent3.setVisibility(View.VISIBLE);
            	questionApplyServiceTitle3.setBackgroundResource(R.drawable.selector_button_up_corners);
                questionApplyServiceIndicator3.startAnimation(rotateForward);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        collapseAnim3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            	questionApplyServiceIndicator3.startAnimation(rotateBackward);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	questionApplyServiceContent3.setVisibility(View.GONE);
            	questionApplyServiceTitle3.setBackgroundResource(R.drawable.selector_round_button);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            	
            }
        });
    }

    @OnClick({R.id.question_apply_service_indicator,R.id.question_apply_service_title, R.id.question_apply_service_content,
		R.id.question_apply_service_indicator1, R.id.question_apply_service_title1,R.id.question_apply_service_content1,
		R.id.question_apply_service_indicator2,R.id.question_apply_service_title2,R.id.question_apply_service_content2,
		R.id.question_apply_service_indicator3,R.id.question_apply_service_title3,
		R.id.question_apply_service_content3,R.id.other_question})
    public void onClick(View view) {
    	// Each section answers to both its title and its indicator id; content panel ids and
    	// unlisted ids fall through to default and change nothing, even though the content panels
    	// are bound to this method.
    	switch (view.getId()) {
		case R.id.question_apply_service_title:
		case R.id.question_apply_service_indicator:{
			// The flag flips as soon as the animation starts, not when it ends, so the next tap
			// always takes the opposite branch. A first tap on the unsuffixed title expands and
			// sets expanded1 to true; a second tap collapses and sets it back to false, even while
			// the expand is still running.
			if (!expanded1) {
                // 使用展开动画
            	questionApplyServiceContent.startAnimation(expandAnim);
                expanded1 = true;
            } else {
                // 使用收起动画
            	questionApplyServiceContent.startAnimation(collapseAnim);
                expanded1 = false;
            }
		}break;
		
		case R.id.question_apply_service_title1:
		case R.id.question_apply_service_indicator1:{
			if (!expanded2) {
                // 使用展开动画
            	questionApplyServiceContent1.startAnimation(expandAnim1);
                expanded2 = true;
            } else {
                // 使用收起动画
            	questionApplyServiceContent1.startAnimation(collapseAnim1);
                expanded2 = false;
            }
			
    	}break;	
		case R.id.question_apply_service_title2:
		case R.id.question_apply_service_indicator2:{
			if (!expanded3) {
                // 使用展开动画
            	questionApplyServiceContent2.startAnimation(expandAnim2);
                expanded3 = true;
            } else {
                // 使用收起动画
            	questionApplyServiceContent2.startAnimation(collapseAnim2);
                expanded3 = false;
            }
			
    	}break;	
    	case R.id.question_apply_service_title3:
    	case R.id.question_apply_service_indicator3:{
		if (!expanded4) {
            // 使用展开动画
        	questionApplyServiceContent3.startAnimation(expandAnim3);
            expanded4 = true;
            	            
        } else {
            // 使用收起动画
        	questionApplyServiceContent3.startAnimation(collapseAnim3);
            expanded4 = false;
            	           
        }
    	}break;
		// Opens the other-question screen without touching any section's open state.
		case R.id.other_question: {
			startActivity(new Intent(HelpAndFeedbackActivity.this, OtherQuestionActivity.class));
	    }
		break;
		default:
		break;	
		
    	}
    	
    }
}
