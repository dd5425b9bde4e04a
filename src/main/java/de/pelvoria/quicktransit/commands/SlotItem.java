/*
 * Handles "/transit slot item", which copies the item the player holds into a slot of their
 * current world. The item's numeric type id, its data value and its stack size are written to the
 * slot's item, type and amount keys, and then the config is saved. Checks for player, subcommand,
 * permission, world section and slot run first, and each one that fails sends a localized message.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The numeric id and data calls used below are deprecated in Bukkit, so their warnings are
 * suppressed for the whole class.
 */
@SuppressWarnings("deprecation")
public class SlotItem
{
  private Main main;
  
  public SlotItem(Main instance)
  {
    this.main = instance;
  }
  
  public boolean execute(Command command, CommandSender sender, String[] args, int slot)
  {
    Lang lang = new Lang(this.main);
    if ((sender instanceof Player))
    {
      Player user = (Player)sender;
      if ((command.getName().equalsIgnoreCase("transit")) && 
        (args[0].equalsIgnoreCase("slot")))
      {
        // Only exactly two arguments are handled; extra words make the method return false.
        if ((args.length == 2) && (args[1].equalsIgnoreCase("item")))
        {
          if (user.hasPermission("transit.slot.item"))
          {
            if (this.main.getConfig().contains(user.getWorld().getName()))
            {
              if (this.main.getConfig().contains(user.getWorld().getName() + ".objects." + slot))
              {
                // Type id 0 is air, meaning an empty hand, which gets "errors.noitem" and leaves
                // the slot unchanged.
                if (user.getItemInHand().getTypeId() != 0)
                {
                  this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".item", user.getItemInHand().getTypeId());
                  // The data byte tells apart the variants of one id; it goes into "type", the
                  // same key SlotCreate fills with a random 0 to 14.
                  this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".type", user.getItemInHand().getData().getData());
                  // Only this handler writes "amount"; SlotCreate does not set it.
                  this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".amount", user.getItemInHand().getAmount());
                  this.main.saveConfig();
                  
                  sender.sendMessage(ChatColor.GREEN + 
                    ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.changedslotitem").replace("%s", "" + slot)));
                  

                  return true;
                }
                user.sendMessage(ChatColor.RED + 
                  ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noitem")));
                
                return true;
              }
              sender.sendMessage(ChatColor.RED + 
                ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noslot").replace("%s", "" + slot)));
              
              return true;
            }
            sender.sendMessage(ChatColor.RED + 
              ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
            

            return true;
          }
          sender.sendMessage(ChatColor.RED + 
            ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.nopermission")));
          
          return true;
        }
      }
    }
    else
    {
      sender.sendMessage(ChatColor.RED + 
        ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noplayer")));
      
      return true;
    }
    return false;
  }
}
