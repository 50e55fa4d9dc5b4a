/*
 * Concrete favorites screen that supplies the layout and a page-dot view and reloads favorites on
 * resume when the refresh flag is set.
 */
package com.evlevio.pim.ui.contact;

import android.os.Bundle;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.PageControlView;

public class FavoriteActivity extends BaseFavoriteActivity  {
	
	private PageControlView pageView;

	@Override
	protected void doOnActivityCreate(Bundle savedInstanceState) {
		setContentView(R.layout.favorite_activity);
		pageView = (PageControlView) findViewById(R.id.favorite_page);
	}

	@Override
	protected void populatePageView(int pageCount, int currentIndex) {
		pageView.generatePage(pageCount, currentIndex);
	}

	@Override
	protected void onResume() {
		// Reloads only when flagged, the job exists and the home activity's message-tab check
		// passes; grids are cleared before the query is scheduled.
		if (isFavoriteRefresh() && favoriteJob != null && homeActivity.isMessageTab()) {
			flingLayout.removeAllViews();
			favoriteJob.schedule();
		}	
			
		super.onResume();
	}
	
}
