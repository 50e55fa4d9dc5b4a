package com.velroto.superyellowpage.db.handler;

import android.database.Cursor;
import android.database.SQLException;

import com.pelnerix.android.common.db.handler.CursorHandler;
import com.velroto.superyellowpage.modelbean.Comments;
import com.velroto.superyellowpage.modelbean.CustomMenu;
import com.velroto.superyellowpage.modelbean.Groupon;
import com.velroto.superyellowpage.modelbean.MemoryImageBean;
import com.velroto.superyellowpage.modelbean.NecessaryLogs;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.Tag;
import com.velroto.superyellowpage.modelbean.TagTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.util.ArrayList;
import java.util.List;

/**
 * 各表查询结果的转换器。*Find* 只判断有没有匹配的行：有则返回一个空对象，无则 null
 */
public class CursorHandlerFactory {

	public static CursorHandler<List<CustomMenu>> createCustomHandlerList() {
		return new CustomHandlerList();
	}

	public static CursorHandler<CustomMenu> createCustomFindHandler() {
		return new CursorHandler<CustomMenu>() {
			@Override
			public CustomMenu handle(Cursor cursor) throws SQLException {
				return cursor != null && cursor.moveToNext() ? new CustomMenu() : null;
			}
		};
	}

	public static CursorHandler<Comments> createDianPingHandler() {
		return new CursorHandler<Comments>() {
			@Override
			public Comments handle(Cursor cursor) throws SQLException {
				if (cursor == null || !cursor.moveToNext()) {
					return null;
				}
				Comments comments = new Comments();
				comments.setShopId(cursor.getString(cursor.getColumnIndex("shop_id")));
				comments.setCount(cursor.getInt(cursor.getColumnIndex("count")));
				comments.setMore_reviews_url(cursor.getString(cursor.getColumnIndex("more_reviews_url")));
				comments.setReview_id(cursor.getInt(cursor.getColumnIndex("review_id")));
				comments.setUser_nickname(cursor.getString(cursor.getColumnIndex("user_nickname")));
				comments.setCreated_time(cursor.getLong(cursor.getColumnIndex("created_time")));
				comments.setText_excerpt(cursor.getString(cursor.getColumnIndex("text_excerpt")));
				comments.setReview_rating(cursor.getDouble(cursor.getColumnIndex("review_rating")));
				comments.setProduct_rating(cursor.getInt(cursor.getColumnIndex("product_rating")));
				comments.setDecoration_rating(cursor.getInt(cursor.getColumnIndex("decoration_rating")));
				comments.setService_rating(cursor.getInt(cursor.getColumnIndex("service_rating")));
				comments.setReview_url(cursor.getString(cursor.getColumnIndex("review_url")));
				comments.setSource(cursor.getString(cursor.getColumnIndex("source")));
				comments.setSource_logo(cursor.getString(cursor.getColumnIndex("source_logo")));
				return comments;
			}
		};
	}

	public static CursorHandler<Comments> createDianPingFindHandler() {
		return new CursorHandler<Comments>() {
			@Override
			public Comments handle(Cursor cursor) throws SQLException {
				return cursor != null && cursor.moveToNext() ? new Comments() : null;
			}
		};
	}

	public static CursorHandler<List<Groupon>> createGrouponHandlerList() {
		return new GrouponHandlerList();
	}

	public static CursorHandler<Groupon> createGrouponFindHandler() {
		return new CursorHandler<Groupon>() {
			@Override
			public Groupon handle(Cursor cursor) throws SQLException {
				return cursor != null && cursor.moveToNext() ? new Groupon() : null;
			}
		};
	}

	public static CursorHandler<List<String>> createInterceptHandler() {
		return new CursorHandler<List<String>>() {
			@Override
			public List<String> handle(Cursor cursor) throws SQLException {
				List<String> keyWords = new ArrayList<String>();
				while (cursor != null && cursor.moveToNext()) {
					keyWords.add(cursor.getString(cursor.getColumnIndex("key_word")));
				}
				return keyWords;
			}
		};
	}

	public static CursorHandler<MemoryImageBean> createMemoryImageHandler() {
		return new CursorHandler<MemoryImageBean>() {
			@Override
			public MemoryImageBean handle(Cursor cursor) throws SQLException {
				if (cursor == null || !cursor.moveToNext()) {
					return null;
				}
				return new MemoryImageBean(cursor.getString(cursor.getColumnIndex("shop_id")),
						cursor.getString(cursor.getColumnIndex("old_image")));
			}
		};
	}

	private static final NecessaryLogsHandlerList NECESSARY_LOGS_HANDLER_LIST = new NecessaryLogsHandlerList();

	/** 总是同一个对象，调用方先 setNum 再查询 */
	public static NecessaryLogsHandlerList createNecessaryLogsHandlerList() {
		return NECESSARY_LOGS_HANDLER_LIST;
	}

	public static CursorHandler<RecognitionTelephone> createRecognizeFindHandler() {
		return new RecognizeFindHandler();
	}

	public static CursorHandler<RecognitionTelephone> createRecognizeHandler() {
		return new RecognizeHandler();
	}

	public static CursorHandler<List<RecognitionTelephone>> createRecognizeHandlerList() {
		return new RecognizeHandlerList();
	}

	public static CursorHandler<List<Tag>> createSignHandlerList() {
		return new TagCatHandlerList();
	}

	public static CursorHandler<Tag> createSignHandler() {
		return new CursorHandler<Tag>() {
			@Override
			public Tag handle(Cursor cursor) throws SQLException {
				List<Tag> tags = new TagCatHandlerList().handle(cursor);
				return tags.isEmpty() ? null : tags.get(0);
			}
		};
	}

	public static CursorHandler<TagTelephone> createMarkHandler() {
		return new TagHandler();
	}

	public static CursorHandler<List<TagTelephone>> createMarkHanderList() {
		return new TagHandlerList();
	}

	public static CursorHandler<List<TelephoneNum>> createtelephoneHandlerList() {
		return new TelephoneHandlerList();
	}

	public static CursorHandler<TelephoneNum> createTelephoneFindHandler() {
		return new CursorHandler<TelephoneNum>() {
			@Override
			public TelephoneNum handle(Cursor cursor) throws SQLException {
				return cursor != null && cursor.moveToNext() ? new TelephoneNum() : null;
			}
		};
	}
}
