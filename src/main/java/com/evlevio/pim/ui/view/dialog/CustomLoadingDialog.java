/*
 * Shows a modal loading dialog with a fixed style and a layout holding a progress bar and a
 * message line. The constructor's message is applied in onCreate, after the layout is inflated.
 * The view lookups in initView only succeed once the dialog has been created, and setLoadingBar
 * and setTextMessage depend on those looked-up views.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class CustomLoadingDialog extends Dialog {
	private Context context;
	private String strMessage;
	private ProgressBar LoadingBar; 
	private TextView textMessage;
	public AnimationDrawable loadingAnimation;
    private ImageView loadingImage;
    
	public CustomLoadingDialog(Context context, String strMessage)
	{
		super(context, R.style.loadingDialogStyle);
		this.context = context;
		this.strMessage = strMessage;
	}
	
	/**
	 * Private variant that lets code inside this class choose the theme instead of the fixed
	 * loading style.
	 */
	private CustomLoadingDialog(Context context, int theme, String strMessage){
		super(context, theme);
		this.context = context;
		this.strMessage = strMessage;
	}
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.custom_dialog_loading_layout);
		// Taps outside the window do not dismiss it; back-key cancellation keeps the Dialog
		// default.
		this.setCanceledOnTouchOutside(false);
		initView();		
	}

	private void initView() {
		LoadingBar = (ProgressBar)findViewById(R.id.pb_loading_waitting);
		textMessage = (TextView)findViewById(R.id.tv_loading_waitting);
		// A null or empty message keeps whatever text the layout defines.
		if(!StringUtils.isEmpty(strMessage))
		{
			textMessage.setText(strMessage);
		}		
	}
	
	protected void loadingImageAnimation(){
		loadingImage.setBackgroundResource(R.drawable.loading_1);
		loadingImage.setBackgroundResource(R.drawable.loading_animation);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingAnimation.start();

	}
	
	@SuppressWarnings("deprecation")
	public void setLoadingBar(int drawableRes)
	{
		// A positive resource id switches the bar to indeterminate mode before its drawable is
		// replaced.
		if(drawableRes > 0)
		{
			LoadingBar.setIndeterminate(true);
		}
		LoadingBar.setIndeterminateDrawable(this.getContext().getResources().getDrawable(drawableRes));
	}
	
	public void setTextMessage(String strMessage)
	{
		if(!StringUtils.isEmpty(strMessage))
		{
			textMessage.setText(strMessage);
		}
	}
}
