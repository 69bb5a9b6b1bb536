package com.ixlador.ngj.model.information;

/**
 * 资讯详情（内容由页面加载，不读字段）
 */
public class InformationDetailBean {
}
