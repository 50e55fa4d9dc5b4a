/*
 * Declares storage of Roll entries split by an int type: an existence check by number, insert,
 * listing, counting, and deletion by phone number or by int id.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.Roll;

import java.util.List;

public interface RollManager {
    public boolean hasRoll(String number, int type);

    public void insertRoll(Roll roll);

    public List<Roll> findAllRolls(int type);

    public void delItemByNum(String phoneNumber, int type);

    public void delItemById(int id, int type);

    public int getRollsCount(int type);
}
