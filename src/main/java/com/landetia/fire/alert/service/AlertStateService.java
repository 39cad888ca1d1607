/*
 * Contract for fetching currently active alert states: one list for protected areas, one for
 * technical alerts; either call may throw.
 */
package com.landetia.fire.alert.service;

import com.landetia.fire.shared.dto.alerthistory.ProtectedAreaActiveStatus;
import com.landetia.fire.shared.dto.alerthistory.TechnicalAlertActiveStatus;

import java.util.List;

public interface AlertStateService {
	List<ProtectedAreaActiveStatus> getProtectedAreaStates() throws Exception;
	
	List<TechnicalAlertActiveStatus> getTechnicalStates() throws Exception;
}
