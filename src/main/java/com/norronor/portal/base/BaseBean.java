package com.norronor.portal.base;

import java.io.Serializable;

/**
 * Common parent of the request bodies sent to the backend as JSON.
 */
public class BaseBean implements Serializable {
}
