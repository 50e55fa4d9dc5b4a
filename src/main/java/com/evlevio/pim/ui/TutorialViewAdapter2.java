/*
 * Builds the second tutorial screen. It sets the tutorial layout as the activity's content,
 * stretches the window to fill the screen, and gathers the screen's layouts and images into a
 * TutorialViewModel, which doSetup returns to the ViewAdapter base class. The model is a plain
 * holder of view references with no logic of its own, so code that shows, hides or moves the
 * tutorial steps works through its getters after setup.
 */
package com.evlevio.pim.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;

public class TutorialViewAdapter2 extends ViewAdapter<TutorialViewAdapter2.TutorialViewModel> {
	
	private boolean flag =true;
	public TutorialViewAdapter2(Activity activity, Theme theme) {
		super(activity, theme);
	}

	/**
	 * Builds the model once per setup, and every view reference comes from the layout inflated in
	 * the next steps.
	 */
	@Override
	protected TutorialViewModel doSetup() {
		Activity activity = getActivity();
		// The layout has to be set before any findViewById call below: with no content view the
		// lookups return null and every stored field would be null.
		activity.setContentView(R.layout.tutorial_view_layout2);
		// -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the window takes
		// the full screen size instead of wrapping its content.
		activity.getWindow().setLayout(-1, -1);
		TutorialViewModel model = new TutorialViewModel();
		model.setRlCrankIntercept((RelativeLayout) activity.findViewById(R.id.rl_tutorial_crank_intercept));
		model.setIvTutorialCrankIntercept1((ImageView)activity.findViewById(R.id.iv_tutorial_crank_intercept1));
		model.setIvTutorialCrankIntercept2((ImageView)activity.findViewById(R.id.iv_tutorial_crank_intercept2));
		model.setIvTutorialCrankIntercept3((ImageView)activity.findViewById(R.id.iv_tutorial_crank_intercept3));
		model.setIvTutorialCrank10000999((ImageView)activity.findViewById(R.id.iv_tutorial_crank_10000999));
		
		// Forces the second intercept image visible whatever visibility the layout XML gives it,
		// so it shows as soon as the screen appears; the first and third images keep the layout's
		// setting.
		model.getIvTutorialCrankIntercept2().setVisibility(View.VISIBLE);
		model.setRlTutorialCalllogList((RelativeLayout)activity.findViewById(R.id.rl_tutorial_calllog_list));
        model.setImageViewTutorialCalllogList((ImageView)activity.findViewById(R.id.iv_tutorial_calllog_list));
		return model;
	}

	/**
	 * Holds the tutorial's view references; each setter only stores its argument, so a field stays
	 * null until doSetup sets it.
	 */
	public static class TutorialViewModel extends ViewModel {

		private RelativeLayout rlCrankIntercept;
		private ImageView ivTutorialCrankIntercept1;
		private ImageView ivTutorialCrankIntercept2;
		private ImageView ivTutorialCrankIntercept3;
		private ImageView ivTutorialCrank10000999;
		
		private RelativeLayout rlTutorialCalllogList;
		private ImageView imageViewTutorialCalllogList;
		
		public RelativeLayout getRlCrankIntercept() {
			return rlCrankIntercept;
		}
		public void setRlCrankIntercept(RelativeLayout rlCrankIntercept) {
			this.rlCrankIntercept = rlCrankIntercept;
		}
		public ImageView getIvTutorialCrankIntercept1() {
			return ivTutorialCrankIntercept1;
		}
		public void setIvTutorialCrankIntercept1(ImageView ivTutorialCrankIntercept1) {
			this.ivTutorialCrankIntercept1 = ivTutorialCrankIntercept1;
		}
		public ImageView getIvTutorialCrankIntercept2() {
			return ivTutorialCrankIntercept2;
		}
		public void setIvTutorialCrankIntercept2(ImageView ivTutorialCrankIntercept2) {
			this.ivTutorialCrankIntercept2 = ivTutorialCrankIntercept2;
		}
		public ImageView getIvTutorialCrankIntercept3() {
			return ivTutorialCrankIntercept3;
		}
		public void setIvTutorialCrankIntercept3(ImageView ivTutorialCrankIntercept3) {
			this.ivTutorialCrankIntercept3 = ivTutorialCrankIntercept3;
		}
		public ImageView getIvTutorialCrank10000999() {
			return ivTutorialCrank10000999;
		}
		public void setIvTutorialCrank10000999(ImageView ivTutorialCrank10000999) {
			this.ivTutorialCrank10000999 = ivTutorialCrank10000999;
		}
		public RelativeLayout getRlTutorialCalllogList() {
			return rlTutorialCalllogList;
		}
		public void setRlTutorialCalllogList(RelativeLayout rlTutorialCalllogList) {
			this.rlTutorialCalllogList = rlTutorialCalllogList;
		}
		public ImageView getImageViewTutorialCalllogList() {
			return imageViewTutorialCalllogList;
		}
		public void setImageViewTutorialCalllogList(ImageView imageViewTutorialCalllogList) {
			this.imageViewTutorialCalllogList = imageViewTutorialCalllogList;
		}
		
		
	}

}
