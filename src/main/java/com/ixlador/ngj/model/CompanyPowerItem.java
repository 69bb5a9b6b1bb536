package com.ixlador.ngj.model;

/**
 * 权限功能项（CompanyPower.serviceList 的元素，不入库）
 */
public class CompanyPowerItem {
}
