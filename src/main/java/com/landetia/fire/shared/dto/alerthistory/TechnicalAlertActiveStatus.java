package com.landetia.fire.shared.dto.alerthistory;

import lombok.Data;

/**
 * Whether the technical alert of the given name is active.
 */
@Data
public class TechnicalAlertActiveStatus {
	private String name;
	private boolean active;
}
