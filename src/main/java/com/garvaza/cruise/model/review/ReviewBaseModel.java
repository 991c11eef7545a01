/*
 * Subclass of ServiceResult that adds no fields or methods of its own.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;

public class ReviewBaseModel extends ServiceResult {
}
