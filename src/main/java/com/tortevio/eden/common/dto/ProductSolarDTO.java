package com.tortevio.eden.common.dto;

/**
 * Result type of ActivityModuleApi's solar-term products request; nothing reads its content.
 */
public class ProductSolarDTO {

}
