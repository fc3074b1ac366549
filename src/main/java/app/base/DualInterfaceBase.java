/*
 * Abstract base that joins the Contract and Role interfaces and adds no members.
 */
package app.base;

public abstract class DualInterfaceBase implements contracts.Contract, roles.Role {}
