/*
 * Declares an empty class in the business package with no fields or methods.
 */
package com.velroto.superyellowpage.business;

public class CategoryDatDecoder {
}
