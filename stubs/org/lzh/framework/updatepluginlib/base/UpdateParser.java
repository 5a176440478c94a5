// Replaces the update library org.lzh.framework.updatepluginlib, which no registry here serves: see README.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateParser {
    Update parse(String response) throws Exception;
}
