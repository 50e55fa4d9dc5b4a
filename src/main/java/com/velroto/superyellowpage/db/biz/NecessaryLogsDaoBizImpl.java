/*
 * Stores and reads necessary_logs rows, each a type and content pair, through a NecessaryLogsDao
 * built from the context. Reads set a count on the list handler, then query through the DAO.
 * Deleting and counting run raw SQL on a writable database that is opened on first use.
 */
package com.velroto.superyellowpage.db.biz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.velroto.superyellowpage.db.dao.NecessaryLogsDao;
import com.velroto.superyellowpage.db.handler.CursorHandlerFactory;
import com.velroto.superyellowpage.modelbean.NecessaryLogs;

import java.util.List;

/**
 * @ClassName: NecessaryLogsDaoBizImpl
 * @Description: 必要日志表操作
 */
public class NecessaryLogsDaoBizImpl implements NecessaryLogsDaoBiz {
	
	private NecessaryLogsDao dao = null;
	/**
	 * Opened by whichever of deleteTopN or getDBcount runs first, then reused by both.
	 */
	SQLiteDatabase database = null;
	
	public NecessaryLogsDaoBizImpl(Context context) {
		dao = new NecessaryLogsDao(context);
	}
	
	@Override
	public long insert(NecessaryLogs reqo) {
		return dao.insert(reqo);
	}
	

	@Override
	public List<NecessaryLogs> getAll() {
		String[] columns = {"type", "content"};
		CursorHandlerFactory.createNecessaryLogsHandlerList().setNum(0);
		return dao.query(columns, null, null, CursorHandlerFactory.createNecessaryLogsHandlerList());
	}
	
	@Override
	public List<NecessaryLogs> getTopN(int num){
		String[] columns = {"type", "content"};
		CursorHandlerFactory.createNecessaryLogsHandlerList().setNum(num);
		return dao.query(columns, null, null, CursorHandlerFactory.createNecessaryLogsHandlerList());
	}
	@Override
	public void deleteTopN(int num){
		
		if (database == null){
			database = dao.getSQLiteOpenHelper().getWritableDatabase();
		}
		// The subquery takes the content of num rows, and every row whose content equals one of
		// those values is removed. With num 2 picking contents a and b, rows holding a, b and a
		// are all deleted.
		database.execSQL("delete from necessary_logs where content in(select content from necessary_logs limit " + num +")");
	}
	
	
	@Override
	public int getDBcount(){
		if (database == null){
			database = dao.getSQLiteOpenHelper().getWritableDatabase();
		}
		SQLiteStatement s = database.compileStatement("select count(content) from necessary_logs where content is not null");
		// Rows with null content are not counted, and the long result is narrowed to int.
		long count = s.simpleQueryForLong();
		return (int) count;
	} 
	
	
}
