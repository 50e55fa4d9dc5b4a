/*
 * Generic holder for a command; its constructor takes an HTTP template but does nothing with it.
 */
package com.evlevio.pim.proto.executer;

import com.evlevio.pim.proto.executer.command.AbstractCommand;
import com.galdador.foundation.net.HttpTemplate;

public class Executer<T extends AbstractCommand> {

    private AbstractCommand command;

    public Executer(HttpTemplate httpTemplate) {

    }

}
