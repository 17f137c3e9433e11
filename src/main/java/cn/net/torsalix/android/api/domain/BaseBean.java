/*
 * Empty Serializable base type for entities. Its fixed serialVersionUID keeps the serialized form
 * of this base stable.
 */
package cn.net.torsalix.android.api.domain;

import java.io.Serializable;

/********************************************
 * @description:实体基类
 *******************************************/
public class BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
