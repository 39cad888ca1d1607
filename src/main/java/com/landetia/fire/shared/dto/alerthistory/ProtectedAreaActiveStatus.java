package com.landetia.fire.shared.dto.alerthistory;

import lombok.Data;

/**
 * Whether the alert of one protected area is active.
 */
@Data
public class ProtectedAreaActiveStatus {
	private long protectedAreaId;
	private boolean active;
}
