/*
 * Callback through which the apprentice info result is handed to its screen.
 */
package com.evritro.kzf.qxz.desc;

import com.evritro.kzf.base.IBaseView;
import com.evritro.kzf.entity.result.DescInfoResult;

public interface IDescInfoView extends IBaseView {
    void showDescInfo(DescInfoResult result);
}
