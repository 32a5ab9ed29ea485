package ease.entity;

/**
 * An item a web page hands to its host screen (BridgeHost.updateItems).
 */
public class BridgeItem {
}
