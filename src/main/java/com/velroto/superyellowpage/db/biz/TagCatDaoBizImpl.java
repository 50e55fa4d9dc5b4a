/*
 * Manages tag categories, each stored by name with an id in the table behind TagCatDao. Lookups
 * match tag_name exactly, and insert calls find first so each name is stored once.
 */
package com.velroto.superyellowpage.db.biz;

import android.content.Context;

import com.velroto.superyellowpage.db.dao.TagCatDao;
import com.velroto.superyellowpage.db.handler.CursorHandlerFactory;
import com.velroto.superyellowpage.modelbean.Tag;

import java.util.List;

/**
 * @ClassName: TagCatDaoBizImpl
 * @Description: 标识分类表操作
 */
public class TagCatDaoBizImpl implements TagCatDaoBiz {
	
	private TagCatDao mSignDao = null;
	
	public TagCatDaoBizImpl(Context context) {
		mSignDao = new TagCatDao(context);
	}
	
	@Override
	public List<Tag> getAll() {
		String[] columns = {"id", "tag_name"};
		return mSignDao.query(columns, null, null, CursorHandlerFactory.createSignHandlerList());
	}

	@Override
	public int insert(String signName) {
		boolean isExisted = find(signName);
		// An existing name is not inserted again and yields 1; otherwise the DAO's insert result
		// is narrowed to int.
		if (isExisted) {
			// 表示标识已存在
			return 1;
		} else {
			// 新增
			Tag sign = new Tag();
			sign.setName(signName);
			return (int)mSignDao.insert(sign);
		}
	}

	@Override
	public boolean find(String signName) {
		String[] columns = {"id", "tag_name"};
		Tag sign = mSignDao.query(columns, "tag_name = ?",
				new String[] { signName }, CursorHandlerFactory.createSignHandler());
		return (sign != null) ? true : false;
	}
	
	@Override
	public int findTagCatId(String signName) {
		String[] columns = {"id", "tag_name"};
		Tag sign = mSignDao.query(columns, "tag_name = ?",
				new String[] { signName }, CursorHandlerFactory.createSignHandler());
		// The id is held as a string and parsed here. 0 means no category has this name, and
		// parseInt throws if the stored id is not numeric.
		return sign != null ? Integer.parseInt(sign.getId()) : 0;
	}
}
