/*
 * Keeps phone numbers tagged with a name, along with a timestamp, an uploaded flag and a tag id.
 * Rows are matched on the exact number text with no trimming. insert calls find and updates the
 * existing row instead of adding a duplicate. getTagByNumber turns a row into a Tag and resolves
 * an unknown tag id through the category table by tag name. getNonUploadedTels returns the rows
 * whose uploaded value is 0.
 */
package com.velroto.superyellowpage.db.biz;

import android.content.Context;
import android.text.TextUtils;

import com.pelnerix.android.common.utils.Logger;
import com.velroto.superyellowpage.db.dao.TagCatDao;
import com.velroto.superyellowpage.db.dao.TagDao;
import com.velroto.superyellowpage.db.handler.CursorHandlerFactory;
import com.velroto.superyellowpage.modelbean.Tag;
import com.velroto.superyellowpage.modelbean.TagTelephone;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagDaoBizImpl implements TagDaoBiz {
	
	private final static String TAG = TagDaoBizImpl.class.getSimpleName();
	private TagDao markDao = null;
	/**
	 * Kept so getTagByNumber can open a TagCatDao when a row's tag id is -1.
	 */
	private Context context ;
	
	public TagDaoBizImpl(Context context) {
		this.markDao = new TagDao(context);
		this.context = context;
	}
	
	@Override
	public List<TagTelephone> getAll() {
		String[] columns = {"number", "tag_name",
				"timestamp", "uploaded", "tag_id"};
		return markDao.query(columns, null, null, CursorHandlerFactory.createMarkHanderList());
	}

	
	@Override
	public Map<String, String> getAllMarkNums() {
		List<TagTelephone> markList = getAll();
		Map<String, String> markMap = new HashMap<String, String>();
		for (TagTelephone markEntity : markList) {
			// The number is both key and value, so the map works as a set and repeated numbers
			// collapse into one entry.
			markMap.put(markEntity.getNumber(), markEntity.getNumber());
		}
		return markMap;
	}

	@Override
	public long insert(TagTelephone markTelephone) {
		boolean isExisted = find(markTelephone.getNumber());
		// 如果存在重复的电话号码，则更新
		if (isExisted) {
			return update(markTelephone);
		} else {
			return markDao.insert(markTelephone);
		}
	}
	
	@Override
	public int update(TagTelephone markTelephone) {
		return markDao.update(markTelephone, "number = ? ",
				new String[] { markTelephone.getNumber() });
	}

	@Override
	public Tag getTagByNumber(String number) {
		if (number == null) return null;
		String[] columns = {"number", "tag_name",
				"timestamp", "uploaded", "tag_id"};
		TagTelephone entity = markDao.query(columns, "number = ?",
				new String[] { number }, CursorHandlerFactory.createMarkHandler());
		// There are three outcomes. A row with a name and a tag id other than -1 gives that id. A
		// row with a name and tag id -1 takes the id of the category with the same name, or "0" if
		// there is none. No row, or an empty name, returns null. For example, name x with tag id
		// -1, where category x has id 5, gives a Tag named x with id 5.
		Tag tagSign = new Tag();
		tagSign.setName(entity != null ? entity.getMarkTag() : null);
		if(entity != null && !TextUtils.isEmpty(entity.getMarkTag()) && entity.getTagId() != -1) {
			tagSign.setId(entity.getTagId() + "");
		} else {
			if(entity != null && !TextUtils.isEmpty(entity.getMarkTag())) {
				Logger.e(entity.toString());
				columns = new String[]{"id", "tag_name"};
				// 标识编号未知时按标识名称查找分类编号
				Tag sign = new TagCatDao(context).query(columns, "tag_name = ?",
						new String[]{entity.getMarkTag()}, CursorHandlerFactory.createSignHandler());
				if(sign != null) {
					tagSign.setId(sign.getId());
					Logger.e(tagSign.toString());
				} else {
					tagSign.setId("0");
				}
			} else {
				return null;
			}
		}
		return tagSign;
	}
	
	@Override
	public boolean find(String telnumber) {
		if (telnumber == null) return false;
		String[] columns = {"number", "tag_name",
				"timestamp", "uploaded", "tag_id"};
		TagTelephone entity = markDao.query(columns, "number = ?",
				new String[] { telnumber }, CursorHandlerFactory.createMarkHandler());
		return (entity != null) ? true : false;
	}
	
	@Override
	public boolean delete(String telnumber) {
		// False for a null number; otherwise true only if at least one row was removed.
		return (telnumber != null) ? markDao.delete("number = ? ",
				new String[] { telnumber }) > 0 : false;
	}
	
	@Override
	public List<TagTelephone> getNonUploadedTels() {
		String[] columns = {"number", "tag_name",
				"timestamp", "uploaded", "tag_id"};
		return markDao.query(columns, "uploaded = 0 ",null, CursorHandlerFactory.createMarkHanderList());
	}
}
