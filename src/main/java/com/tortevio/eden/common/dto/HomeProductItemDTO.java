/*
 * Groups two products into one home-page row; either slot stays null when it is not set, and each
 * setter stores the reference as given.
 */
package com.tortevio.eden.common.dto;

import com.tortevio.eden.common.dto.product.ProductDTO;

import java.io.Serializable;

public class HomeProductItemDTO implements Serializable {

    /**
     * 第一个商品
     */
    private ProductDTO fristProductDTO;
    /**
     * 第二个商品
     */
    private ProductDTO secondProductDTO;

    /**
     * The spelling fristProductDTO is part of both the field and the accessor names, so renaming
     * one changes the property name used by reflection-based serialization.
     */
    public ProductDTO getFristProductDTO() {
        return fristProductDTO;
    }

    public void setFristProductDTO(ProductDTO fristProductDTO) {
        this.fristProductDTO = fristProductDTO;
    }

    public ProductDTO getSecondProductDTO() {
        return secondProductDTO;
    }

    public void setSecondProductDTO(ProductDTO secondProductDTO) {
        this.secondProductDTO = secondProductDTO;
    }
}
