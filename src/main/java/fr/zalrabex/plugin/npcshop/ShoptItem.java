/*
 * Abstract base for one shop entry, holding its id, price, lot size, stock and an optional
 * reputation requirement. Subclasses supply the name, the type and the drawing, and
 * getTooltipContent joins the name with the stored values into newline-separated text.
 */
package fr.zalrabex.plugin.npcshop;

public abstract class ShoptItem {

    private int guid;
    private float price;
    private int quantity;
    private int stock;
    
    private int reputationId;
    private String reputationName;
    private int reputationLevel;

    
    public ShoptItem(int guid, float price, int quantity, int stock, int reputationId, String reputationName, int reputationLevel) {
        this.guid = guid;
        // The incoming price is divided by 100 in float arithmetic, so 250 is stored and shown as
        // 2.5.
        this.price = price / 100;
        this.quantity = quantity;
        this.stock = stock;
        
        this.reputationId = reputationId;
        this.reputationName = reputationName;
        this.reputationLevel = reputationLevel;
    }
    
    public abstract String getName();
    public abstract ShopItemType getType();
    public abstract void render(float partialTicks);
        
    public int getGuid() {
        return guid;
    }
    
    public float getPrice() {
        return price;
    }
    
    public int getQuantity() {
        return quantity;
    }
    
    public int getStock() {
        return stock;
    }

    /**
     * A requirement exists only for a reputationId above zero; zero or a negative id means none,
     * and the tooltip then skips the reputation line.
     */
    public boolean requiredReputation() {
        return reputationId > 0;
    }
    
    public int getReputationLevel() {
        return reputationLevel;
    }

    public String getReputationName() {
        return reputationName;
    }
    
    public String getTooltipContent() {
        String content = getName();
        
        // A negative stock leaves the stock line out entirely, while zero is still shown.
        if (stock >= 0) {
            content += "\nStock: " + stock;
        }
        
        content += "\nLot de \u00a7b" + quantity + " \u00a7fpour \u00a7b" + price + "\u00a7f PA"; 
        
        if (requiredReputation()) {
            content += "\nR\u00e9putation requise aupr\u00e8s de \u00a7b" + reputationName + "\u00a7f: \u00a7b" + reputationLevel;
        }
        return content;
    }
}
