package com.garvaza.cruise.model.user;

import com.garvaza.cruise.net.ServiceResult;

/**
 * Result of saving the user's info; it carries only the ServiceResult fields.
 */
public class InfoModel extends ServiceResult {
}
