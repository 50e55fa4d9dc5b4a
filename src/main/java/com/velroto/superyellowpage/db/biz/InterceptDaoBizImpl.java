/*
 * Stores keywords through InterceptKeyDao. getInterceptKeywords reads every key_word row with no
 * filter. insert upserts a keyword by checking find first. delete and find both match on the exact
 * keyword text.
 */
package com.velroto.superyellowpage.db.biz;

import android.content.Context;
import android.text.TextUtils;

import com.velroto.superyellowpage.db.dao.InterceptKeyDao;
import com.velroto.superyellowpage.db.handler.CursorHandlerFactory;

import java.util.List;

public class InterceptDaoBizImpl implements InterceptDaoBiz {
    private InterceptKeyDao interceptKeyDao;

    public InterceptDaoBizImpl(Context context) {
        interceptKeyDao = new InterceptKeyDao(context);
    }

    @Override
    public List<String> getInterceptKeywords() {
        String[] WHAT = { "key_word" };
        return interceptKeyDao.query(WHAT, null, null, CursorHandlerFactory.createInterceptHandler());
    }

    @Override
    public long insert(String keyWork) {
        // A null or empty keyword returns 0 and writes nothing.
        if (keyWork != null && !TextUtils.isEmpty(keyWork)) {
            if (find(keyWork)) {
                // An existing keyword is rewritten to the same text instead of being inserted
                // again, so each keyword keeps a single row.
                return interceptKeyDao.update(keyWork, "key_word = ?", new String[] { keyWork });
            } else {
                return interceptKeyDao.insert(keyWork);
            }
        }
        return 0;
    }

    @Override
    public boolean delete(String keyWork) {
        int delete = -1;
        if (keyWork != null) {
            delete = interceptKeyDao.delete("key_word = ?", new String[] { keyWork });
        }
        // Reports true only when at least one row was removed. A null keyword leaves the count at
        // -1 and gives false.
        return delete > 0;
    }

    @Override
    public boolean find(String keyWord) {
        if (keyWord != null) {
            return interceptKeyDao.find(new String[] { "key_word" }, "key_word = ?", new String[] { keyWord });
        }
        return false;
    }
}
