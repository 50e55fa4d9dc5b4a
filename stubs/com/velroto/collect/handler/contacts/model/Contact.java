/*
 * Stand-in for the contact model of the caller-ID vendor's data-collection SDK
 * (com.velroto.collect), which no registry serves; the app only names it as a wallet's owner type.
 */
package com.velroto.collect.handler.contacts.model;

public class Contact {
}
