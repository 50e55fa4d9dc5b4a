package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.NameCardManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.NameCardHeaderView;
import com.evlevio.pim.ui.view.TextImageButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心：顶部为自己的名片，下面是功能按钮宫格，每行三个
 */
public class PersonCenterViewAdapter extends ViewAdapter<PersonCenterViewAdapter.PersonCenterViewModle> {

    private static final int COLUMNS = 3;

    private NameCardManager nameCardManager = CoreManagerFactory.getInstance().getNameCardManager();

    private Contact contact;

    public PersonCenterViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected PersonCenterViewModle doSetup() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.person_center_activity, null);
        PersonCenterViewModle model = new PersonCenterViewModle();
        model.setRoot(view);
        model.headerView = (HeaderView) view.findViewById(R.id.header_view);
        model.headerView.setMiddleView("个人中心");
        model.headerView.getLeftView().setVisibility(View.GONE);
        model.headerView.getRightView().setImageResource(R.drawable.ic_setting_system_set);
        model.headerView.getRightView().setVisibility(View.VISIBLE);
        model.nameCardHeaderView = (NameCardHeaderView) view.findViewById(R.id.namecard_header_view);
        model.actionLayout = (LinearLayout) view.findViewById(R.id.action_view);
        return model;
    }

    /**
     * 把按钮按每行三个排进宫格
     */
    public void buildAction() {
        LinearLayout actionLayout = getModel().actionLayout;
        actionLayout.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < getModel().getButtons().size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getActivity());
                row.setOrientation(LinearLayout.HORIZONTAL);
                actionLayout.addView(row);
            }
            row.addView(getModel().getButtons().get(i).getView(getActivity()));
        }
    }

    /**
     * 每次回到页面时刷新自己的名片；没有名片时提示去设置
     */
    public void setupView() {
        NameCard nameCard = nameCardManager.findNameCard();
        contact = nameCard == null ? null : nameCard.getContact();
        NameCardHeaderView cardView = getModel().nameCardHeaderView;
        if (contact == null) {
            cardView.setName("我的名片");
            cardView.setNumber("点击设置我的名片");
            cardView.setAvatarImage(R.drawable.icon_default_namecard_avartar);
            return;
        }
        cardView.setName(contact.getDisplayName());
        String[] numbers = contact.getPhoneNumbers();
        cardView.setNumber(numbers != null && numbers.length > 0 ? numbers[0] : "未设置电话号码");
        if (nameCard.getPortrait() != null) {
            cardView.setAvatarImage(nameCard.getPortrait());
        } else {
            cardView.setAvatarImage(R.drawable.icon_default_namecard_avartar);
        }
    }

    /**
     * 自己的联系人名片，没有时为 null
     */
    public Contact getContact() {
        return contact;
    }

    public static class PersonCenterViewModle extends ViewModel {
        private HeaderView headerView;
        private NameCardHeaderView nameCardHeaderView;
        private LinearLayout actionLayout;
        private List<TextImageButton> buttons = new ArrayList<TextImageButton>();

        public HeaderView getHeaderView() {
            return headerView;
        }

        public View getCardRightView() {
            return nameCardHeaderView;
        }

        public List<TextImageButton> getButtons() {
            return buttons;
        }
    }
}
